package com.welsalia.common.data.bean

/**
 * 登录请求
 */
data class LoginReq(
    val loginId: String? = null,
    val token: String? = null,
    val channel: String? = null,
    val deviceId: String? = null,
    val openId: String? = null,
    val packageSign: String? = null,
    val provider: String? = null,
    val unionId: String? = null,
    val versionCode: Int? = null,
    val wxUserName: String? = null,
    val wxPic: String? = null
)
