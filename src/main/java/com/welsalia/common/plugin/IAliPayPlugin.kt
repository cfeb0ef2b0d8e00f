package com.welsalia.common.plugin

import android.app.Activity
import android.content.Context

/**
 * 支付宝支付插件
 */
interface IAliPayPlugin {
    fun init(context: Context, appID: String, secret: String)

    /**
     * 成功为 (true, null)；失败为 (false, (错误码, 说明))
     */
    suspend fun aliPay(activity: Activity, orderInfo: String): Pair<Boolean, Pair<Int?, String?>?>?
}
