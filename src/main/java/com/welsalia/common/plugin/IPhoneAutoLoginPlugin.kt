/*
 * Contract for one-tap phone login: init with an optional key and secret, then request a token.
 * The callback gets a code to compare with the companion constants, plus a masked phone number and
 * the token.
 */
package com.welsalia.common.plugin

import android.content.Context

interface IPhoneAutoLoginPlugin {

    fun init(umengAutoPhoneLoginAppKey: String? = null, umengAutoPhoneLoginSecret: String? = null)

    fun getAutoPhoneLoginToken(context: Context, callback: (code: Int?, msg: String?, maskedPhoneNum: String?, token: String?) -> Unit, customUi: ((Any) -> Unit)? = null)

    fun getUmengAutoPhoneLoginAppKey(): String

    companion object {

        /**
         * 获取一键登录授权凭证成功
         */
        const val CODE_SUCCESS = 200

        /**
         * 当前网络环境不支持一键登录
         */
        const val CODE_FAILURE_NOT_SUPPORT = 501

        /**
         * 未分类错误
         */
        const val CODE_FAILURE_UNKNOWN = 500
    }
}
