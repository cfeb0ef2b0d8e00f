/*
 * Wraps the SDK's auto-loading interstitial so a caller can request a placement and have it shown
 * once it is ready, but only while the page reports FOREGROUND. autoShow registers placements with
 * ATInterstitialAutoAd, calling init for the first and addPlacementId for later ones. It then
 * either shows a cached ad at once or leaves a pending flag for the shared load listener to act
 * on. Show, click, close and video events go through one proxy listener to the constructor's
 * listener and the global callback. release and removeAutoShow unregister placements.
 */
package com.welsalia.topon.module.interstitial

import android.app.Activity
import com.welsalia.topon.TopOnGlobalCallBack
import com.welsalia.topon.TopOnLib
import com.welsalia.topon.module.common.PageState
import com.welsalia.topon.module.common.PageStateProvider
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoEventListener
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import timber.log.Timber

/**
 * mPageStateProvider is asked at every show decision rather than once, so a change of page state
 * between the request and the load is seen.
 */
@Deprecated("use InterstitialAdHelper2", ReplaceWith("InterstitialAdHelper2"))
class InterstitialAdHelper(
    private val mActivity: Activity,
    private val mPageStateProvider: PageStateProvider,
    private val mATInterstitialAutoEventListener: SimpleATInterstitialAutoEventListener? = null
) {

    companion object {
        /**
         * The provider always reports BACKGROUND, so this autoShow never shows anything. It only
         * registers the placement for auto-loading and fires load callbacks, and the helper is not
         * returned.
         */
        fun preLoad(activity: Activity, placementId: String) {
            InterstitialAdHelper(activity, object : PageStateProvider {
                override fun getPageState(): PageState = PageState.BACKGROUND
            }).autoShow(placementId = placementId)
        }
    }

    /**
     * True while the latest autoShow is waiting for its placement to load.
     */
    private var mNeedShow = false

    /**
     * The placement and load listener of the latest autoShow. The load listener registered at init
     * shows only this placement and reports to this listener.
     */
    private var mShowPlacementId = ""
    private var mLoadListener: ATInterstitialAutoLoadListener? = null

    /**
     * Holds the placements this helper has registered; whether it is empty decides between init
     * and addPlacementId.
     */
    private val mAutoLoadInterstitialAdPlacementIdSet = mutableSetOf<String>()

    fun autoShow(
        placementId: String,
        csjImageWidth: Int? = null,
        autoLoadListener: ATInterstitialAutoLoadListener? = null
    ) {
        // Replaces any earlier listener, so load events for every placement go to the latest
        // caller.
        mLoadListener = autoLoadListener
        // The width extra is set before the placement is registered, so the first load already has
        // it.
        csjImageWidth?.also {
            ATInterstitialAutoAd.setLocalExtra(
                placementId,
                mapOf("key_width" to csjImageWidth)
            )
        }

        // The first call initialises auto-loading. The listener shows the placement that has loaded
        // when it is the one the latest autoShow asked for.
        if (mAutoLoadInterstitialAdPlacementIdSet.isEmpty()) {
            mAutoLoadInterstitialAdPlacementIdSet += placementId

            ATInterstitialAutoAd.init(
                mActivity,
                arrayOf(placementId),
                object : ATInterstitialAutoLoadListener {
                    override fun onInterstitialAutoLoaded(autoLoadId: String?) {
                        Timber.d("onInterstitialAutoLoaded, p0: $autoLoadId")

                        // Shows only if a show is pending for this placement and the page is in
                        // front. mNeedShow is cleared by that load so a later load will not show
                        // again.
                        if (mNeedShow && autoLoadId == mShowPlacementId && mPageStateProvider.getPageState() == PageState.FOREGROUND) {
                            ATInterstitialAutoAd.show(
                                mActivity,
                                autoLoadId,
                                mProxyATInterstitialAutoEventListener
                            )
                        }
                        // For example, autoShow("A") while A is not ready sets the flag, and a
                        // load of B leaves it set. A load of A while the page is in the background
                        // shows nothing and clears the flag, so A is not shown when the page
                        // returns to the foreground.
                        if (autoLoadId == mShowPlacementId) mNeedShow = false

                        // Every load is forwarded, not only the awaited one; the global callback
                        // gets the ad info from checkAdStatus, which may be null.
                        mLoadListener?.onInterstitialAutoLoaded(autoLoadId)
                        TopOnLib.globalCallBack
                            ?.adLoad(
                                TopOnGlobalCallBack.AdType.INTERSTITIAL,
                                ATInterstitialAutoAd.checkAdStatus(autoLoadId)?.atTopAdInfo
                            )
                    }

                    override fun onInterstitialAutoLoadFail(autoLoadId: String?, adError: AdError?) {
                        Timber.d("onInterstitialAutoLoadFail, p0: $autoLoadId, p1: ${adError?.fullErrorInfo}")

                        mLoadListener?.onInterstitialAutoLoadFail(autoLoadId, adError)
                        TopOnLib.globalCallBack
                            ?.adError(TopOnGlobalCallBack.AdType.INTERSTITIAL, adError)
                    }
                }
            )
        }

        // On the first call the placement was added just above, so this branch is skipped.
        if (!mAutoLoadInterstitialAdPlacementIdSet.contains(placementId)) {
            mAutoLoadInterstitialAdPlacementIdSet += placementId
            ATInterstitialAutoAd.addPlacementId(placementId)
        }

        mShowPlacementId = placementId
        // A cached ad leaves the flag false and is handled below; otherwise the load listener
        // takes over.
        mNeedShow = !ATInterstitialAutoAd.isAdReady(placementId)

        if (!mNeedShow) {
            // Reports "cache" instead of the placement id, and does so even when the page is in
            // the background.
            autoLoadListener?.onInterstitialAutoLoaded("cache")
            if (mPageStateProvider.getPageState() == PageState.FOREGROUND) {
                ATInterstitialAutoAd.show(
                    mActivity,
                    placementId,
                    mProxyATInterstitialAutoEventListener
                )
            }
        }
    }

    /**
     * Empties the set, so the next autoShow calls init again rather than addPlacementId.
     */
    fun release() {
        mAutoLoadInterstitialAdPlacementIdSet.forEach {
            ATInterstitialAutoAd.removePlacementId(it)
        }
        mAutoLoadInterstitialAdPlacementIdSet.clear()
    }

    /**
     * If this leaves the set empty, the next autoShow also goes through init again.
     */
    fun removeAutoShow(placementId: String) {
        mAutoLoadInterstitialAdPlacementIdSet.remove(placementId)
        ATInterstitialAutoAd.removePlacementId(placementId)
    }

    /**
     * One instance is passed to every show call, and each event reaches the constructor's listener
     * before the global callback.
     */
    private val mProxyATInterstitialAutoEventListener = object : ATInterstitialAutoEventListener() {
        override fun onInterstitialAdClicked(adInfo: ATAdInfo?) {
            mATInterstitialAutoEventListener?.onInterstitialAdClicked(adInfo)
            TopOnLib.globalCallBack
                ?.adClick(TopOnGlobalCallBack.AdType.INTERSTITIAL, adInfo)
        }

        override fun onInterstitialAdShow(adInfo: ATAdInfo?) {
            mATInterstitialAutoEventListener?.onInterstitialAdShow(adInfo)
            TopOnLib.globalCallBack
                ?.adShow(TopOnGlobalCallBack.AdType.INTERSTITIAL, adInfo)
        }

        override fun onInterstitialAdClose(adInfo: ATAdInfo?) {
            mATInterstitialAutoEventListener?.onInterstitialAdClose(adInfo)
            TopOnLib.globalCallBack
                ?.adClose(TopOnGlobalCallBack.AdType.INTERSTITIAL, adInfo)
        }

        override fun onInterstitialAdVideoStart(adInfo: ATAdInfo?) {
            mATInterstitialAutoEventListener?.onInterstitialAdVideoStart(adInfo)
            TopOnLib.globalCallBack
                ?.adVideoStart(TopOnGlobalCallBack.AdType.INTERSTITIAL, adInfo)
        }

        override fun onInterstitialAdVideoEnd(adInfo: ATAdInfo?) {
            mATInterstitialAutoEventListener?.onInterstitialAdVideoEnd(adInfo)
            // The global callback always receives true as the third argument for video end.
            TopOnLib.globalCallBack
                ?.adVideoEnd(TopOnGlobalCallBack.AdType.INTERSTITIAL, adInfo, true)
        }

        override fun onInterstitialAdVideoError(adError: AdError?) {
            mATInterstitialAutoEventListener?.onInterstitialAdVideoError(adError)
            TopOnLib.globalCallBack
                ?.adError(TopOnGlobalCallBack.AdType.INTERSTITIAL, adError)
        }
    }
}
