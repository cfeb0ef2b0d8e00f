/*
 * Holds a login's tokens and builds the Authorization header value from them.
 */
package com.welsalia.common.data.bean

/**
 * 认证信息
 */
data class AuthTokenInfo(
    val access_token: String = "",
    val refresh_token: String = "",
    val token_type: String? = null,
    val expires_in: Long? = null
) {
    /**
     * Authorization 消息头的值, e.g. "Bearer 5f1c..."
     */
    fun finalToken(): String = "${token_type ?: "Bearer"} $access_token"

    companion object {
        /**
         * Null tokens become empty strings; a null token_type stays null, so finalToken falls back
         * to "Bearer".
         */
        fun copyFromLoginResp(resp: LoginResp<User>): AuthTokenInfo = AuthTokenInfo(
            resp.access_token ?: "", resp.refresh_token ?: "", resp.token_type, resp.expires_in
        )
    }
}
