package com.welsalia.common.data.bean

/**
 * 登录结果
 */
data class LoginResp<T>(
    val access_token: String? = null,
    val refresh_token: String? = null,
    val token_type: String? = null,
    val expires_in: Long? = null,
    val user_info: T? = null
)
