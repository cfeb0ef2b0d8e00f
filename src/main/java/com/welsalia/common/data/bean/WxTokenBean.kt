package com.welsalia.common.data.bean

/**
 * 微信授权 access_token 接口的结果
 */
data class WxTokenBean(
    val access_token: String? = null,
    val openid: String? = null,
    val unionid: String? = null,
    val refresh_token: String? = null,
    val expires_in: Long? = null
)
