/*
 * Runs an Alipay payment through the SDK's PayTask and reduces the outcome to a success flag. On
 * failure it also returns the numeric result status and the SDK's memo text.
 */
package com.welsalia.alipay

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.welsalia.common.plugin.IAliPayPlugin
import com.alipay.sdk.app.PayTask
import pay.PayResult
import timber.log.Timber

class AlipayPlugin: IAliPayPlugin {

    override fun init(context: Context, appID: String, secret: String) {

    }

    override suspend fun aliPay(activity: Activity, orderInfo: String): Pair<Boolean, Pair<Int?, String?>?>? {
        val result = PayTask(activity).payV2(orderInfo, true)
        val payResult = PayResult(result)
        val resultStatus = payResult.resultStatus
        // 判断resultStatus 为9000则代表支付成功
        return if (TextUtils.equals(resultStatus, "9000")) {
            Pair(true, null)
        } else {
            Timber.d("aliPay error: $payResult, orderInfo: $orderInfo")
            // A status that does not parse as an integer falls back to 10000; for example, status
            // "6001" yields Pair(false, Pair(6001, memo)).
            val error = resultStatus.toIntOrNull() ?: 10000
            Pair(false, Pair(error, payResult.memo))
        }
    }
}
