/*
 * Shows the search ad web view as a float window over each activity when it resumes and removes it
 * when that activity pauses. The splash activity is skipped in both callbacks. The remaining
 * lifecycle callbacks do nothing.
 */
package com.welsalia.common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import com.welsalia.common.module.AhzySplashActivity

class SearchAdActivityCallbacks internal constructor(
    /**
     * 是否消费屏幕触摸事件
     */
    private val consumeUserTouchEvent: Boolean,
    /**
     * 搜索广告webView
     */
    private val searchAdWebViewLayout: View
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        // The same splash check guards removal in onActivityPaused, so every add is matched by a
        // remove for the same activity.
        if (activity !is AhzySplashActivity) {
            AhzyLib.addFloatWindow(consumeUserTouchEvent, searchAdWebViewLayout, activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity !is AhzySplashActivity) {
            AhzyLib.removeFloatWindow(searchAdWebViewLayout, activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
