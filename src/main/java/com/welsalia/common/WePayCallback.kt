/*
 * Handles the result of a WeChat payment. A failed payment is reported at once. A success is
 * confirmed by asking the server for the prepay order's status after a short pause. Only a
 * confirmed order reports the amount in cents to the advertising and analytics hooks, refreshes
 * user info and calls back with success; an unconfirmed order yields code 10000.
 */
package com.welsalia.common

import android.app.Application
import com.welsalia.common.data.bean.SignMap
import com.welsalia.common.net.MainApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

internal class WePayCallback(
    private val callback: (Boolean, Int?, String?) -> Unit,
    private val ahzyApi: MainApi,
    private val orderResp: SignMap,
    private val price: Double, // 支付到账的钱
    private val outTradeNo: String,
    private val goodId: Long,
    private val app: Application
) : ((Boolean, Int?, Throwable?) -> Unit) {
    override fun invoke(success: Boolean, errCode: Int?, throwable: Throwable?) {
        Timber.d("pay, success: $success, throwable: $throwable")
        if (!success) {
            AhzyLib.addFailStatistics("wepay", throwable)
            callback(false, errCode, throwable?.message)
            return
        }
        MainScope().launch {
            try {
                // The order status is queried only after a 500 ms pause.
                delay(500)
                val data =
                    ahzyApi.queryWeChatOrderStatus(
                        orderResp.prepayid,
                        AhzyLib.mAhzyConfig.storeType.name
                    )
                if (!data) {
                    callback(false, 10000, null)
                    return@launch
                }
                // 成功上报给广告库
                val finalMoney = (price * 100).toInt()
                AhzyLib.storeAdvertisingUserPayUpload(finalMoney)
                AhzyLib.gravityEngineUserPay(
                    finalMoney,
                    outTradeNo,
                    goodId.toString(),
                    "微信"
                )
                // User info is refreshed before the success callback fires.
                AhzyLib.queryUserInfo(app)
                callback(true, null, null)
            } catch (e: Exception) {
                Timber.w(e, "order fail")
                AhzyLib.addFailStatistics("wepay", e)
                // This errCode is the one passed into invoke on a successful payment, not a code
                // from the failed query.
                callback(false, errCode, e.message)
            }
        }
    }
}
