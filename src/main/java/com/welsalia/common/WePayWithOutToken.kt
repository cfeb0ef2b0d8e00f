/*
 * Places a WeChat payment order without a user token and reports the outcome through one callback.
 * The order is created on the server, and its signature fields go to the registered WeChat plugin.
 * When the plugin reports success, the code waits, queries the order status, uploads the amount,
 * and then calls back. Failures report code 10001 when no plugin is registered and 10000 for
 * errors before the plugin is called; otherwise they pass on the plugin's code.
 */
package com.welsalia.common

import android.app.Application
import com.welsalia.base.util.DeviceIdUtil
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.data.bean.WxPayBean
import com.welsalia.common.net.MainApi
import com.welsalia.common.util.base64
import com.welsalia.base.net.exception.RetrofitException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import timber.log.Timber

suspend fun wePayWithOutToken(
    app: Application,
    price: Double,
    goodName: String,
    reducedSwitch: Boolean?,
    callback: (success: Boolean, status: OrderStatusWithOutTokenResp?, throwableCode: Int?, throwableMsg: String?) -> Unit
) {
    try {
        val ahzyApi: MainApi = KoinJavaComponent.inject<MainApi>(MainApi::class.java).value

        val userChannel = AhzyLib.getUmengChannel(app)
        // The value sent as the order id comes from the device id, not from the purchase.
        val orderId = base64(DeviceIdUtil.getDeviceId(app))
        // The Application must implement IAhzyParamsProvider; otherwise the cast throws and the
        // outer catch reports code 10000.
        val packetSha = (app as IAhzyParamsProvider).packetSha

        val orderInfo = ahzyApi.weChatOrderWithOutToken(
            PayOrderReq(
                userChannel,
                orderId,
                productId = null,
                orderType = null,
                amount = price,
                goodName = goodName,
                packetSha = packetSha,
                reducedSwitch = reducedSwitch
            )
        )

        val signMap = orderInfo.signMap
        val tradeNumber = orderInfo.outTradeNo
        val weChatPay = AhzyLib.mWeChatLoginPayPlugin

        // The server order has already been created at this point, and nothing here cancels it
        // when the plugin is missing.
        if (weChatPay != null) {
            val wxPayBean = WxPayBean(
                signMap.appid,
                signMap.partnerid,
                signMap.prepayid,
                signMap.nonceStr,
                signMap.timeStamp,
                signMap.`package`,
                signMap.sign
            )
            weChatPay.wePay(wxPayBean) { success, throwableCode, throwable ->
                Timber.d("pay, success: $success, throwable: $throwable")
                if (success) {
                    // The status query runs in a new MainScope coroutine because the plugin
                    // callback is not suspending; the outer try does not cover it, which is why it
                    // has its own catch.
                    MainScope().launch {

                        try {
                            delay(500)
                            val status = ahzyApi.queryWeChatOrderStatusWithOutToken(
                                signMap.prepayid,
                                AhzyLib.mAhzyConfig.storeType.name
                            )
                            // Converts price to hundredths by truncating toward zero; for example,
                            // 12.5 becomes 1250.
                            val amount = (price * 100).toInt()
                            AhzyLib.storeAdvertisingUserPayUpload(amount)
                            // gravityengine 回传
                            AhzyLib.gravityEngineUserPay(
                                amount,
                                tradeNumber,
                                goodName,
                                "微信"
                            )
                            callback(true, status, null, null)
                        } catch (e: Exception) {
                            Timber.w(e, "order fail")
                            AhzyLib.addFailStatistics("wepay", e)
                            // A failed query or upload still reports failure even though the
                            // payment itself succeeded.
                            callback(false, null, throwableCode, e.message)
                        }
                    }
                } else {
                    AhzyLib.addFailStatistics("wepay", throwable)
                    callback(false, null, throwableCode, throwable?.message)
                }
            }
        } else {
            callback(false, null, 10001, "please register wechat plugin first!!!")
        }
    } catch (e: Exception) {
        Timber.w(e, "wepay error")
        AhzyLib.addFailStatistics("wepay", e)
        // Both branches use code 10000; a RetrofitException reports the server response's msg
        // instead of the exception message.
        when (e) {
            is RetrofitException -> {
                callback(false, null, 10000, e.commonResponse?.msg)
            }
            else -> {
                callback(false, null, 10000, e.message)
            }
        }
    }
}
