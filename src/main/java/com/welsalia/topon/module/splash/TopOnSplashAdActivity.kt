/*
 * Base splash screen. On creation it inflates the subclass layout and at once starts a
 * SplashAdHelper for the subclass placement. Dismiss, no ad and load timeout all end in
 * onSplashClosed, so a subclass moves on from there. Showing the ad only calls the onSplashShow
 * hook, which does nothing unless overridden.
 */
package com.welsalia.topon.module.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashSkipInfo
import com.welsalia.common.R

/**
 * 开屏页：展示 [getLayoutId] 的布局，并把 [getPlacementId] 的开屏广告加载到 R.id.splashAdContainer 中；
 * 广告关闭、无广告或加载超时后都会回调 [onSplashClosed]
 */
abstract class TopOnSplashAdActivity : AppCompatActivity() {

    /** 自定义跳过按钮，为 null 时使用广告自带的 */
    open val mSkipInfo: ATSplashSkipInfo? get() = null

    /** 开屏广告的加载超时，毫秒 */
    open val timeout: Int get() = 5000

    abstract fun getPlacementId(): String

    abstract fun getLayoutId(): Int

    abstract fun onSplashClosed()

    open fun onSplashShow(adInfo: ATAdInfo?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must contain R.id.splashAdContainer, because showSplashAd looks up the ad's
        // host view by that id straight afterwards.
        setContentView(getLayoutId())
        showSplashAd()
    }

    open fun showSplashAd() {
        // The subclass's timeout and skip settings pass straight through. Only four of the
        // listener events are routed to the hooks.
        SplashAdHelper(
            this, "", getPlacementId(), mTimeout = timeout, mSkipInfo = mSkipInfo,
            mATSplashAdListener = object : SimpleATSplashAdListener() {
                override fun onAdShow(adInfo: ATAdInfo?) = onSplashShow(adInfo)

                override fun onAdDismiss(adInfo: ATAdInfo?, splashAdExtraInfo: ATSplashAdExtraInfo?) = onSplashClosed()

                override fun onNoAdError(adError: AdError?) = onSplashClosed()

                override fun onAdLoadTimeout() = onSplashClosed()
            }
        ).show(findViewById(R.id.splashAdContainer))
    }
}
