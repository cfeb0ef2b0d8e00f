/*
 * Turns activity pause and resume callbacks into app-level foreground and background events for
 * subclasses. A pause posts a check 500 ms later, and a resume before then cancels it, so
 * switching activities reports no background.
 */
package com.welsalia.base.arch

import android.app.Activity
import android.os.Handler
import androidx.annotation.CallSuper
import com.welsalia.base.EmptyActivityLifecycleCallbacks

abstract class BaseActivityLifeCycle : EmptyActivityLifecycleCallbacks() {

    private val TAG = "Foreground"
    private var foreground = false
    private var paused = true
    private val CHECK_DELAY: Long = 500
    /**
     * Handler() uses the creating thread's looper, so checks run on that thread.
     */
    private val handler = Handler()
    private var check: Runnable? = null
    var mCurrActivity: Activity? = null

    @CallSuper
    override fun onActivityPaused(activity: Activity) {
        paused = true
        // Keeps one pending check: any earlier one is cancelled first.
        if (check != null) handler.removeCallbacks(check!!)
        handler.postDelayed(
            Runnable {
                // Reports background only if no resume came during the delay.
                if (foreground && paused) {
                    foreground = false

                    onBackground(activity)
                } else {
                    onForeground(activity)
                }
            }.also {
                check = it
            },
            CHECK_DELAY
        )

    }

    abstract fun onBackground(activity: Activity)

    abstract fun onForeground(activity: Activity)

    @CallSuper
    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)

        mCurrActivity = activity

        // True on the first resume or after a background report.
        if (!foreground) {
            onForeground(activity)
        }
        paused = false
        foreground = true

        check?.also {
            handler.removeCallbacks(it)
        }
    }
}
