package com.welsalia.common.data.bean

/**
 * 发送手机验证码结果 (only named by MainApi)
 */
class SendPhoneCodeResp
