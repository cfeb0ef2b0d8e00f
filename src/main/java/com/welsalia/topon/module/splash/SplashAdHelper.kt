/*
 * Wraps a TopOn ATSplashAd so a splash ad can be loaded and shown in a container the caller
 * supplies. SDK events are forwarded both to an optional caller listener and to
 * TopOnLib.globalCallBack. show() records the container and size, then either shows an ad that is
 * already ready or starts a load. For a load, the proxy listener's onAdLoaded shows the ad only if
 * the lifecycle owner is resumed and mNeedShowAd is still set. mNeedShowAd and mNeedLoadNext are
 * shared between show() and the callbacks, and on ON_DESTROY the SDK listeners are detached.
 */
package com.welsalia.topon.module.splash

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Point
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.app.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.welsalia.topon.TopOnGlobalCallBack
import com.welsalia.topon.TopOnLib
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.anythink.splashad.api.ATSplashSkipInfo
import timber.log.Timber

class SplashAdHelper(
    private val mActivity: Activity,
    private val mLifecycleOwner: LifecycleOwner,
    mDefaultConfig: String,
    mPlacementId: String,
    mScenarioId: String? = null,
    mTimeout: Int = 5000,
    mATSplashAdListener: SimpleATSplashAdListener? = null,
    private val mSkipInfo: ATSplashSkipInfo? = null,
) {

    private val mProxyATSplashAdListener: ATSplashAdListener
    private val mSplashAd: ATSplashAd
    /**
     * Whether a completed load should be displayed. init and the load branch of show() set it, and
     * loadNext clears it, so a background reload finishes without being shown.
     */
    private var mNeedShowAd: Boolean
    private var mAdContainer: ViewGroup? = null
    /**
     * One-shot request set by show(); loadNext consumes it, so each show call triggers at most one
     * extra load.
     */
    private var mNeedLoadNext: Boolean = false

    /**
     * Uses the ComponentActivity as both the activity that displays the ad and the lifecycle owner
     * that gates showing and triggers release.
     */
    constructor(
        mActivity: ComponentActivity,
        mDefaultConfig: String,
        mPlacementId: String,
        mScenarioId: String? = null,
        mTimeout: Int = 5000,
        mATSplashAdListener: SimpleATSplashAdListener? = null,
        mSkipInfo: ATSplashSkipInfo? = null,
    ) : this(
        mActivity,
        mActivity,
        mDefaultConfig, mPlacementId, mScenarioId,
        mTimeout, mATSplashAdListener, mSkipInfo
    )

    init {
        // On ON_DESTROY, release() detaches the SDK listeners, so later SDK callbacks no longer
        // reach this helper.
        mLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    release()
                }
            }
        })

        mProxyATSplashAdListener = object : ATSplashAdListener {
            override fun onAdDismiss(adInfo: ATAdInfo?, splashAdExtraInfo: ATSplashAdExtraInfo?) {
                Timber.d("onAdDismiss, p0: $adInfo, p1: $splashAdExtraInfo")
                // Clears the ad views from the container that was last passed to show().
                mAdContainer?.removeAllViews()
                mATSplashAdListener?.onAdDismiss(adInfo, splashAdExtraInfo)
                TopOnLib.globalCallBack?.adClose(
                    TopOnGlobalCallBack.AdType.SPLASH, adInfo
                )
            }

            /**
             * isTimeout = true 时不展示广告。
             */
            override fun onAdLoaded(isTimeout: Boolean) {
                Timber.d("onAdLoaded, isTimeout: $isTimeout")
                if (isTimeout) {
                    return
                }
                // If the owner is only STARTED, for example because the user left while the ad was
                // loading, nothing is shown and the caller receives onAdDismiss(null, null) as a
                // finish signal.
                if (mLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    if (mSplashAd.isAdReady && mNeedShowAd) {
                        mSkipInfo?.also {
                            mSplashAd.show(mActivity, mAdContainer, mSkipInfo)
                        } ?: run {
                            mSplashAd.show(mActivity, mAdContainer)
                        }
                    }
                    // The caller gets onAdLoaded(false) whenever the owner is resumed, including
                    // when isAdReady or mNeedShowAd blocked the show.
                    mATSplashAdListener?.onAdLoaded(false)
                } else {
                    mATSplashAdListener?.onAdDismiss(null, null)
                }
                // Example: show(c, true) with no ad ready calls loadAd. Here the ad is shown, then
                // loadNext clears both flags and loads again, and that second load's onAdLoaded
                // shows nothing.
                loadNext()
            }

            override fun onAdLoadTimeout() {
                Timber.d("onAdLoadTimeout")
                mATSplashAdListener?.onAdLoadTimeout()
            }

            override fun onNoAdError(adError: AdError?) {
                Timber.d("onNoAdError, p0: ${adError?.fullErrorInfo}")
                // A failed load still consumes a pending reload request, so one more background
                // load is attempted.
                loadNext()
                mATSplashAdListener?.onNoAdError(adError)
                TopOnLib.globalCallBack?.adError(
                    TopOnGlobalCallBack.AdType.SPLASH, adError
                )
            }

            override fun onAdShow(adInfo: ATAdInfo?) {
                Timber.d("onAdShow, p0: $adInfo")
                mATSplashAdListener?.onAdShow(adInfo)
                TopOnLib.globalCallBack?.adShow(
                    TopOnGlobalCallBack.AdType.SPLASH, adInfo
                )
            }

            override fun onAdClick(adInfo: ATAdInfo?) {
                Timber.d("onAdClick, p0: $adInfo")
                mATSplashAdListener?.onAdClick(adInfo)
                TopOnLib.globalCallBack?.adClick(
                    TopOnGlobalCallBack.AdType.SPLASH, adInfo
                )
            }
        }
        mSplashAd = ATSplashAd(
            mActivity, mPlacementId, mProxyATSplashAdListener, mTimeout, mDefaultConfig
        ).apply {
            // Only onAdSourceLoadFilled is forwarded, as adLoad; all other source events are
            // ignored.
            setAdSourceStatusListener(object : ATAdSourceStatusListener {
                override fun onAdSourceLoadFilled(adInfo: ATAdInfo?) {
                    TopOnLib.globalCallBack?.adLoad(
                        TopOnGlobalCallBack.AdType.SPLASH, adInfo
                    )
                }

                override fun onAdSourceBiddingAttempt(adInfo: ATAdInfo?) {
                }

                override fun onAdSourceBiddingFilled(adInfo: ATAdInfo?) {
                }

                override fun onAdSourceBiddingFail(adInfo: ATAdInfo?, adError: AdError?) {

                }

                override fun onAdSourceAttempt(adInfo: ATAdInfo?) {
                }

                override fun onAdSourceLoadFail(adInfo: ATAdInfo?, adError: AdError?) {
                }
            })
        }
        // Runs once per helper, at construction; mScenarioId may be null.
        ATSplashAd.entryAdScenario(mPlacementId, mScenarioId)
        mNeedShowAd = true
    }

    /**
     * Sets mNeedShowAd false before loadAd, so the resulting onAdLoaded takes the no-show path.
     */
    private fun loadNext() {
        if (mNeedLoadNext) {
            mNeedLoadNext = false
            mNeedShowAd = false
            mSplashAd.loadAd()
        }
    }

    /**
     * Only the listeners are cleared; the ATSplashAd object itself is left as it is.
     */
    private fun release() {
        mSplashAd.apply {
            setAdListener(null)
            setAdDownloadListener(null)
            setAdSourceStatusListener(null)
        }
    }

    fun show(
        adContainer: ViewGroup, needLoadNext: Boolean = false, width: Int? = null, height: Int? = null
    ) {
        mAdContainer = adContainer
        // Width falls back to displayMetrics; height falls back to the real display size, which
        // includes system bars.
        val wPixels = width ?: mActivity.resources.displayMetrics.widthPixels
        val hPixels = height ?: run {
            val windowManager = mActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val point = Point()
            windowManager.defaultDisplay.getRealSize(point)
            point.y
        }
        // The size is set before both the show and the load branch, so either path uses it.
        mSplashAd.setLocalExtra(mapOf("key_width" to wPixels, "key_height" to hPixels))
        // Stored before branching so both the immediate-show path and the later onAdLoaded can
        // consume it.
        mNeedLoadNext = needLoadNext
        if (mSplashAd.isAdReady) {
            mSkipInfo?.also {
                mSplashAd.show(mActivity, adContainer, mSkipInfo)
            } ?: run {
                mSplashAd.show(mActivity, adContainer)
            }
            loadNext()
        } else {
            // The load result is shown later in onAdLoaded, because mNeedShowAd is true.
            mSplashAd.loadAd()
            mNeedShowAd = true
        }
    }

    companion object {
        /**
         * Starts a load with the Application, no listener and an empty default config, so no
         * events are reported back.
         */
        fun preLoad(app: Application, placementId: String, timeout: Int = 10_000) {
            ATSplashAd(app, placementId, null, timeout, "").loadAd()
        }
    }

}
