/*
 * Implements the seven required lifecycle callbacks as no-ops, so a subclass registered with the
 * Application overrides only the ones it uses.
 */
package com.welsalia.base

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 空实现的 Activity 生命周期回调，子类只重写关心的方法
 */
open class EmptyActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * savedInstanceState is null on a first creation and non-null when the activity is recreated.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
