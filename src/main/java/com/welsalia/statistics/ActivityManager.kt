/*
 * Keeps a process-wide set of activities that have been created and not yet destroyed, filled by
 * lifecycle callbacks, so that closeAll can finish every one of them. register must run before any
 * activity is created, or earlier activities are never tracked.
 */
package com.welsalia.statistics

import android.app.Activity
import android.app.Application
import android.os.Bundle

object ActivityManager {
    /**
     * LinkedHashSet keeps creation order and ignores a repeated add of the same activity.
     */
    private val mActivityList: MutableSet<Activity> = LinkedHashSet()

    /**
     * Only asks each activity to finish; it leaves the set later, when onActivityDestroyed fires,
     * not here.
     */
    fun closeAll() {
        for (activity in mActivityList) {
            activity.finish()
        }
    }

    /**
     * Each call registers another callback, but the set keeps one entry per activity.
     */
    fun register(context: Application) {
        // Track live activities so they can all be finished together
        context.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                mActivityList.add(activity)
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                mActivityList.remove(activity)
            }
        })
    }
}
