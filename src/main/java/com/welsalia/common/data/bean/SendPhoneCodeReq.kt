package com.welsalia.common.data.bean

/**
 * 发送手机验证码请求 (only named by MainApi)
 */
class SendPhoneCodeReq
