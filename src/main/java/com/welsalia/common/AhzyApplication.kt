package com.welsalia.common

import android.app.Activity
import android.app.Application
import com.welsalia.base.arch.BaseActivityLifeCycle
import com.welsalia.common.common.AhzySpHelper
import com.welsalia.common.data.constants.AhzyAdConstants
import com.welsalia.common.module.AhzySplashActivity
import com.welsalia.common.util.AdOptionUtil
import com.welsalia.topon.TopOnLib
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * SDK 的 Application：同意隐私协议后初始化（已同意过则启动时即初始化），并在从后台回来时热启动开屏页
 */
abstract class AhzyApplication : Application(), IAhzyParamsProvider {
    private var mInitAfterAgree = false

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(HotLaunchLifeCycle())
    }

    /**
     * 在 onCreate 设置好 SDK 之后调用：已同意过协议时立即完成同意后的初始化
     */
    protected fun initIfAgreed() {
        if (AhzySpHelper.isAgreement(this)) initAfterAgree()
    }

    /**
     * 同意协议后：完成初始化，读取广告配置，再执行 block
     */
    fun afterAgreePolicy(block: () -> Unit) {
        initAfterAgree()
        MainScope().launch {
            AhzyLib.refreshAdOptions()
            block()
        }
    }

    private fun initAfterAgree() {
        if (mInitAfterAgree) return
        mInitAfterAgree = true
        TopOnLib.init(this, topOnAppId, topOnAppKey)
        onAgreePolicy()
    }

    /**
     * 同意协议后才能做的初始化（进程内一次）
     */
    protected abstract fun onAgreePolicy()

    /**
     * 从后台回到前台时打开开屏页（热启动）；登录、支付跳出时不打开
     */
    private inner class HotLaunchLifeCycle : BaseActivityLifeCycle() {
        private var mWasInBackground = false

        override fun onBackground(activity: Activity) {
            mWasInBackground = true
        }

        override fun onForeground(activity: Activity) {
            if (!mWasInBackground) return
            mWasInBackground = false
            if (activity is AhzySplashActivity || AhzyLib.isBgSplashAdPaused) return
            if (!AdOptionUtil.adIsShow(AhzyAdConstants.OPERATION_SPLASH_BG)) return
            val splash = packageManager.getLaunchIntentForPackage(packageName)?.component?.className ?: return
            @Suppress("UNCHECKED_CAST")
            AhzySplashActivity.hotLaunch(activity, Class.forName(splash) as Class<out AhzySplashActivity>)
        }
    }
}
