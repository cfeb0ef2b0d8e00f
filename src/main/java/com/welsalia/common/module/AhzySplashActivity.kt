/*
 * Base splash screen that shows a privacy dialog on first use and then runs the splash ad through
 * the parent activity. On cold launch it waits for the application's post-agreement setup, then
 * shows the ad and drives a progress value. On hot launch it goes straight to the ad. A custom
 * countdown skip button is added when the ad SDK supports it, and once the splash shows on a cold
 * launch, reward and interstitial ads listed by the subclass are preloaded. Coroutines run on a
 * main scope that is cancelled in onDestroy.
 */
package com.welsalia.common.module

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.CallSuper
import androidx.lifecycle.MutableLiveData

import com.welsalia.base.util.IntentStarter
import com.welsalia.common.AhzyApplication
import com.welsalia.common.R
import com.welsalia.common.common.AhzySpHelper
import com.welsalia.common.data.constants.AhzyAdConstants
import com.welsalia.common.data.constants.AhzyIntentConstants
import com.welsalia.common.util.AdOptionUtil
import com.welsalia.topon.TopOnGlobalCallBack
import com.welsalia.topon.module.interstitial.InterstitialAdHelper2
import com.welsalia.topon.module.reward.RewardAdHelper2
import com.welsalia.topon.module.splash.SplashAdHelper
import com.welsalia.topon.module.splash.TopOnSplashAdActivity
import com.anythink.core.api.ATAdInfo
import com.anythink.splashad.api.ATSplashSkipAdListener
import com.anythink.splashad.api.ATSplashSkipInfo
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.welsalia.common.module.dialog.PrivacyAgreementDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Delegating to MainScope makes every launch below run on the main thread, so it can update views
 * and LiveData directly.
 */
abstract class AhzySplashActivity: TopOnSplashAdActivity(), CoroutineScope by MainScope() {

    companion object {
        /** 热启动 App */
        fun hotLaunch(activity: Activity, splashActivityClass: Class<out AhzySplashActivity>) {
            // The extra set here is read in onCreate into mIsHotLaunch, which skips
            // afterAgreePolicy and ad preloading.
            IntentStarter.create(activity)
                .withData(AhzyIntentConstants.INTENT_HOT_LAUNCH, true)
                .startActivity(splashActivityClass)
        }
    }

    /**
     * Consumed by preLoadAd, where only REWARD and INTERSTITIAL types lead to a preload and other
     * types are ignored.
     */
    data class PreLoadAdConfig(
        /** 广告位 id */
        val placementId: String,
        /** 广告位的广告类型 */
        val adType: TopOnGlobalCallBack.AdType,
        /**
         * 广告的开关
         * 当任意 key 对应的开关为开时才会真正预加载
         */
        val adSwitcherArr: Array<String>
    )

    /**
     * Returning null or an empty list makes preLoadAd do nothing.
     */
    abstract fun getMPreLoadAdConfigList(): List<PreLoadAdConfig>?

    private val skipView by lazy {
        QMUIRoundButton(this).also { skipView ->
            val ori = QMUIDisplayHelper.dp2px(this, 10)
            // A FrameLayout container also gets Gravity.END to pin the button to the top right.
            // For example, at density 3, ori is 30px, so the button is 180x96px with a 120px
            // (40dp) top margin.
            skipView.layoutParams = if (findViewById<View>(R.id.splashAdContainer) is FrameLayout) {
                FrameLayout.LayoutParams(ori * 6, (ori * 3.2).toInt()).apply {
                    topMargin = QMUIDisplayHelper.dp2px(this@AhzySplashActivity, 4) * 10
                    leftMargin = ori
                    rightMargin = ori
                    gravity = Gravity.END
                }

            } else {
                ViewGroup.MarginLayoutParams(ori * 6, (ori * 3.2).toInt()).apply {
                    topMargin = QMUIDisplayHelper.dp2px(this@AhzySplashActivity, 4) * 10
                    leftMargin = ori
                    rightMargin = ori
                }
            }
            skipView.gravity = Gravity.CENTER
            skipView.setBgData(ColorStateList.valueOf(Color.parseColor("#30000000")))
            (skipView.background as QMUIRoundButtonDrawable).setIsRadiusAdjustBounds(true)
            skipView.textSize = 10F
            skipView.setTextColor(Color.WHITE)
            // Placeholder countdown label, replaced on the first onAdTick.
            skipView.text = "跳过 5"
        }
    }

    private var mIsHotLaunch = false
    val isHotLaunch get() = mIsHotLaunch

    /**
     * Handed to the parent splash logic; the button is added to the container only when the SDK
     * reports that it supports a custom skip view.
     */
    override val mSkipInfo: ATSplashSkipInfo? by lazy {
        ATSplashSkipInfo(skipView, object : ATSplashSkipAdListener {
            override fun isSupportCustomSkipView(isSupport: Boolean) {
                Timber.d("isSupportCustomSkipView, isSupport: $isSupport")
                if (isSupport) {
                    findViewById<ViewGroup>(R.id.splashAdContainer).addView(this@AhzySplashActivity.skipView)
                }
            }

            override fun onAdTick(duration: Long, remainder: Long) {
                Timber.d("onAdTick, duration: $duration, remainder: $remainder")
                // remainder is in milliseconds and is truncated to whole seconds, so 4300 shows 4.
                // Zero or less hides the button.
                if (remainder > 0) {
                    this@AhzySplashActivity.skipView.text = "跳过 ${(remainder / 1000).toInt()}"
                } else {
                    this@AhzySplashActivity.skipView.visibility = View.GONE
                }
            }

        })
    }

    /**
     * A 10000 ms timeout sets both the 100 ms progress step and the 10-second limit on the wait in
     * realShowSplashAd.
     */
    override val timeout: Int
        get() = 10000

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so the flag is already set if the parent's onCreate leads
        // into showSplashAd.
        mIsHotLaunch = intent.getBooleanExtra(AhzyIntentConstants.INTENT_HOT_LAUNCH, false)
        super.onCreate(savedInstanceState)
    }

    val oProgress = MutableLiveData<Int>(0)
    private fun startProgress() {
        launch {
            // With a 10000 ms timeout, each step waits 100 ms, so the value climbs from 0 to 100
            // in about 10 s and then the loop ends.
            delay(timeout / 100L)
            while (true) {
                if (oProgress.value!! < 100) {
                    oProgress.value = oProgress.value!! + 1
                    delay(timeout / 100L)
                } else {
                    break
                }
            }
        }
    }

    override fun onDestroy() {
        // Cancelling the scope stops the progress and wait loops, so they cannot call into a
        // destroyed activity.
        cancel()
        super.onDestroy()
    }

    @CallSuper
    override fun onSplashShow(adInfo: ATAdInfo?) {
        // Hot launches skip preloading.
        if (!mIsHotLaunch) {
            preLoadAd()
        }
    }

    open fun afterAgreePolicy() {
        (application as AhzyApplication).afterAgreePolicy {
            if (AdOptionUtil.adIsShow(AhzyAdConstants.OPERATION_SPLASH)) {
                realShowSplashAd()
                startProgress()
            } else {
                onSplashClosed()
            }
        }
    }

    /** 预加载广告 */
    open fun preLoadAd() {
        // Each config is checked against its own switches independently.
        getMPreLoadAdConfigList()?.forEach {
            if (isNeedPreLoadAd(it.adSwitcherArr)) {
                when (it.adType) {
                    TopOnGlobalCallBack.AdType.REWARD -> {
                        RewardAdHelper2.preLoad(this, it.placementId)
                    }
                    TopOnGlobalCallBack.AdType.INTERSTITIAL -> {
                        InterstitialAdHelper2.preLoad(this, it.placementId)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * 判断是否需要预加载广告
     * 只有当传入的 key 对应的开关任何一个为开时为 true
     */
    fun isNeedPreLoadAd(switcherList: Array<String>?): Boolean {
        // Returns true as soon as any switch is on. A null or empty array gives false.
        var isNeedPreLoad = false
        if (switcherList != null) {
            for (switcher in switcherList) {
                if (AdOptionUtil.adIsShow(switcher)) {
                    isNeedPreLoad = true
                    break
                }
            }
        }
        return isNeedPreLoad
    }

    fun realShowSplashAd() {
        // While the track id is still the default, the splash ad is preloaded now because showing
        // it may be delayed.
        if (AdOptionUtil.userIsDefaultTrackId()) {
            SplashAdHelper.preLoad(application, getPlacementId())
        }
        launch {
            // The timeout in whole seconds, for example 10000 gives 10. Under 1000 ms it shows at
            // once without waiting.
            val time = (timeout / 1000).let {
                if (it < 1) {
                    super.showSplashAd()
                    return@launch
                }
                it
            }
            delay(1000L)
            // Checked once a second. While the track id stays default, the loop waits until the
            // last round and then shows the ad anyway, which is 1 + 9 = 10 s for a 10000 ms
            // timeout. Once the id changes, the splash switch is re-read to show the ad or close.
            for (i in 1..time) {
                if (AdOptionUtil.userIsDefaultTrackId()) {
                    if (i == time) {
                        super.showSplashAd()
                        break
                    }
                    delay(1000L)
                } else {
                    if (AdOptionUtil.adIsShow(AhzyAdConstants.OPERATION_SPLASH)) {
                        super.showSplashAd()
                    } else {
                        onSplashClosed()
                    }
                    break
                }
            }
        }
    }

    /**
     * Overrides the parent's entry point. Without stored agreement, the dialog saves agreement on
     * accept and continues. With agreement, a hot launch goes straight to the ad and skips the
     * application setup.
     */
    override fun showSplashAd() {
        if (!AhzySpHelper.isAgreement(this)) {
            PrivacyAgreementDialog(this) {
                AhzySpHelper.setAgreement(this@AhzySplashActivity)
                afterAgreePolicy()
            }.show()
        } else {
            if (mIsHotLaunch) {
                realShowSplashAd()
            } else {
                afterAgreePolicy()
            }
        }
    }
}
