// Stand-in for Alipay's PayTask (com.alipay.sdk alipaysdk-android, not served): the Alipay cashier
// (app or web) that takes the payment of an order string. No payment can be taken here, so every
// order is answered unpaid: resultStatus "6001" (the user cancelled). Only tests may change that
// answer, through the test hook statusAnswer (e.g. return "9000" for a paid order).
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Looper;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class PayTask {
    /** TEST HOOK (tests only): the resultStatus for an order string; default "6001" (unpaid). */
    public static volatile Function<String, String> statusAnswer = orderInfo -> "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // the real cashier blocks its caller until the user is done: never on the UI thread
        if (Looper.myLooper() == Looper.getMainLooper()) throw new IllegalStateException("payV2 on the UI thread");
        String status = statusAnswer.apply(orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("memo", "9000".equals(status) ? "" : "6001".equals(status) ? "用户中途取消" : "支付未完成");
        result.put("result", "");
        return result;
    }
}
