package com.welsalia.base.util

import android.app.Activity

/**
 * 带结果关闭页面
 */
object IntentUtils {
    fun success(activity: Activity) {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    fun fail(activity: Activity) {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}
