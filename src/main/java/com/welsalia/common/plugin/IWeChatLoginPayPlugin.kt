package com.welsalia.common.plugin

import android.app.Activity
import android.content.Context
import com.welsalia.common.data.bean.WxPayBean
import com.welsalia.common.data.bean.WxTokenBean
import com.welsalia.common.data.bean.WxUserInfoBean

/**
 * 微信登录、支付插件. Each call reports once through its callback, on the main thread:
 * (success, result, errCode, throwable).
 */
interface IWeChatLoginPayPlugin {
    fun init(context: Context, appId: String, appSecret: String)

    fun login(
        activity: Activity,
        callback: (Boolean, Pair<WxTokenBean, WxUserInfoBean>?, Int?, Throwable?) -> Unit
    )

    fun wePay(wxPayBean: WxPayBean, callback: (Boolean, Int?, Throwable?) -> Unit)
}
