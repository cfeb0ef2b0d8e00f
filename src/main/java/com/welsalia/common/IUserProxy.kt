/*
 * Declares suspend account operations whose defaults all return null, so an implementer overrides
 * only the calls it supports and callers must handle null results.
 */
package com.welsalia.common

import com.welsalia.common.data.bean.LoginReq
import com.welsalia.common.data.bean.LoginResp
import com.welsalia.common.data.bean.User

interface IUserProxy {
    suspend fun login(loginReq: LoginReq): LoginResp<User>? = null
    suspend fun refreshToken(refreshToken: String): LoginResp<User>? = null
    suspend fun logout(): Any? = null
    suspend fun getUserInfo(): User? = null
    suspend fun phoneCodeLogin(loginReq: LoginReq): LoginResp<User>? = null
    suspend fun phoneOneKeyLogin(
        umAppkey: String,
        verifyId: String,
        loginReq: LoginReq
    ): LoginResp<User>? = null
}
