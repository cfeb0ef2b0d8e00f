package com.welsalia.common.data.bean

/**
 * 微信用户信息
 */
data class WxUserInfoBean(
    val openid: String? = null,
    val nickname: String? = null,
    val headimgurl: String? = null,
    val unionid: String? = null
)
