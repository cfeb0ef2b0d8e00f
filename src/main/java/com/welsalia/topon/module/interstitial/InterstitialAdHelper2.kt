/*
 * Registers placements with the ATInterstitialAutoAd auto-load interstitial API and shows an
 * interstitial once its placement has an ad ready, tied to one activity and its lifecycle.
 * autoShow records which placement it wants and whether an ad is already cached. If one is cached,
 * the show is scheduled at once. If not, the load callback passed to the SDK's init shows it when
 * that placement loads. Display events go through one proxy listener that forwards them to the
 * optional caller listener and to TopOnLib.globalCallBack. On ON_DESTROY every placement this
 * helper added is unregistered from the SDK.
 */
package com.welsalia.topon.module.interstitial

import android.app.Activity
import androidx.core.app.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.welsalia.topon.TopOnGlobalCallBack
import com.welsalia.topon.TopOnLib
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoEventListener
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * mActivity is the activity the ads are shown in, and mLifecycleOwner sets when a show may run and
 * when release happens. The optional event listener gets every display event the proxy forwards.
 */
class InterstitialAdHelper2(
    private val mActivity: Activity,
    private val mLifecycleOwner: LifecycleOwner,
    private val mATInterstitialAutoEventListener: SimpleATInterstitialAutoEventListener? = null
) {

    /**
     * Replaced on each autoShow call. The init callback reads this field at call time, so load
     * results go to the listener of the latest call, even for an earlier placement.
     */
    private var mATInterstitialAutoLoadListener: ATInterstitialAutoLoadListener? = null

    /**
     * Uses a ComponentActivity as both the display activity and the lifecycle owner.
     */
    constructor(
        activity: ComponentActivity,
        listener: SimpleATInterstitialAutoEventListener? = null,
    ) : this(activity, activity, listener)

    init {
        // Pairs the helper's placement registrations with the owner's lifecycle, so they do not
        // outlive it.
        mLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    release()
                }
            }
        })
    }

    /**
     * Placements this helper has added to the SDK. Whether it is empty decides if the next
     * autoShow calls init again.
     */
    private val mAutoLoadInterstitialAdPlacementIdSet = mutableSetOf<String>()

    /**
     * Unregisters each tracked placement from the SDK and empties the set, so a later autoShow
     * would run init again.
     */
    private fun release() {
        mAutoLoadInterstitialAdPlacementIdSet.forEach { ATInterstitialAutoAd.removePlacementId(it) }
        mAutoLoadInterstitialAdPlacementIdSet.clear()
    }

    /**
     * True while the latest autoShow's placement had no ready ad; the next load of that placement
     * clears it.
     */
    private var mNeedShow = false

    /** The placement the latest autoShow asked for; only its load takes a pending show. */
    private var mShowPlacementId = ""

    /**
     * 预加载广告，加载成功后缓存，不展示
     */
    private var mIsPreLoad = false

    /**
     * csjImageWidth, when given, is stored with the placement as the local extra key_width before
     * any load or show.
     */
    fun autoShow(
        placementId: String,
        csjImageWidth: Int? = null,
        listener: ATInterstitialAutoLoadListener? = null,
    ) {
        if (csjImageWidth != null) {
            ATInterstitialAutoAd.setLocalExtra(
                placementId,
                mapOf("key_width" to csjImageWidth)
            )
        }
        this.mATInterstitialAutoLoadListener = listener
        // The first placement goes through init with the load callback, and later ones through
        // addPlacementId. The callback is therefore registered only when the set is empty.
        if (mAutoLoadInterstitialAdPlacementIdSet.isEmpty()) {
            mAutoLoadInterstitialAdPlacementIdSet.add(placementId)
            // The SDK is initialised only once per helper, for the first placement. This callback
            // shows the placement that has loaded when it is the one the latest autoShow asked for.
            ATInterstitialAutoAd.init(
                mActivity,
                arrayOf(placementId),
                object : ATInterstitialAutoLoadListener {
                    // Failures are logged and passed on, and the pending show flag is kept, so a
                    // later successful load can still show.
                    override fun onInterstitialAutoLoadFail(autoLoadId: String?, error: AdError?) {
                        Timber.d("onInterstitialAutoLoadFail, p0: $autoLoadId, p1: ${error?.fullErrorInfo}")
                        mATInterstitialAutoLoadListener?.onInterstitialAutoLoadFail(
                            autoLoadId,
                            error
                        )
                        // Reports the failure globally, whether or not a caller listener is set.
                        TopOnLib.globalCallBack?.adError(TopOnGlobalCallBack.AdType.INTERSTITIAL, error)
                    }

                    override fun onInterstitialAutoLoaded(autoLoadId: String?) {
                        Timber.d("onInterstitialAutoLoaded, p0: $autoLoadId")
                        // Only a pending request from autoShow shows on the load of its placement,
                        // and mNeedShow is cleared by that load, so each request shows at most one
                        // ad. A preloading helper never shows.
                        if (!mIsPreLoad && mNeedShow && autoLoadId == mShowPlacementId) {
                            // The show waits until the owner is at least RESUMED and is dropped if
                            // the lifecycle scope ends first.
                            mLifecycleOwner.lifecycleScope.launch {
                                mLifecycleOwner.lifecycleScope.launchWhenResumed {
                                    ATInterstitialAutoAd.show(
                                        mActivity,
                                        autoLoadId,
                                        mProxyATInterstitialAutoEventListener
                                    )
                                }
                            }
                        }
                        // Example: autoShow("A") with no ad ready sets mNeedShow. A load of "B"
                        // leaves it set, and the next load of "A" shows and then clears it.
                        if (autoLoadId == mShowPlacementId) mNeedShow = false
                        mATInterstitialAutoLoadListener?.onInterstitialAutoLoaded(autoLoadId)
                        // The reported ad info comes from the SDK's status check for the loaded
                        // placement and may be null.
                        TopOnLib.globalCallBack?.adLoad(
                            TopOnGlobalCallBack.AdType.INTERSTITIAL,
                            ATInterstitialAutoAd.checkAdStatus(autoLoadId)?.atTopAdInfo
                        )
                    }
                })
        }
        // A repeat call for a known placement registers nothing new and only re-runs the ready
        // check and show.
        if (!mAutoLoadInterstitialAdPlacementIdSet.contains(placementId)) {
            mAutoLoadInterstitialAdPlacementIdSet.add(placementId)
            ATInterstitialAutoAd.addPlacementId(placementId)
        }

        // 状态检测
        mShowPlacementId = placementId
        // A ready ad means this call needs no load callback to show, so a pending show from an
        // earlier call is dropped.
        mNeedShow = !ATInterstitialAutoAd.isAdReady(placementId)
        if (!mNeedShow) {
            // 是否已经存在缓存
            mATInterstitialAutoLoadListener?.onInterstitialAutoLoaded("cache")

            // The caller listener receives the literal "cache" instead of the placement id.
            if (!mIsPreLoad) {
                mLifecycleOwner.lifecycleScope.launch {
                    mLifecycleOwner.lifecycleScope.launchWhenResumed {
                        ATInterstitialAutoAd.show(
                            mActivity,
                            placementId,
                            mProxyATInterstitialAutoEventListener
                        )
                    }
                }
            }
        }
    }

    /**
     * Unregisters one placement. If it was the last, the next autoShow calls init again.
     */
    fun removeAutoShow(placementId: String) {
        mAutoLoadInterstitialAdPlacementIdSet.remove(placementId)
        ATInterstitialAutoAd.removePlacementId(placementId)
    }

    /**
     * Used for every show this helper starts, so caller and global callbacks see the same events.
     */
    internal val mProxyATInterstitialAutoEventListener = object : ATInterstitialAutoEventListener() {
        override fun onInterstitialAdClicked(adInfo: ATAdInfo?) {
            mATInterstitialAutoEventListener?.onInterstitialAdClicked(adInfo)
            TopOnLib.globalCallBack?.adClick(TopOnGlobalCallBack.AdType.INTERSTITIAL, adInfo)
        }

        override fun onInterstitialAdClose(adInfo: ATAdInfo?) {
            mATInterstitialAutoEventListener?.onInterstitialAdClose(adInfo)
            TopOnLib.globalCallBack?.adClose(TopOnGlobalCallBack.AdType.INTERSTITIAL, adInfo)
        }

        override fun onInterstitialAdShow(adInfo: ATAdInfo?) {
            mATInterstitialAutoEventListener?.onInterstitialAdShow(adInfo)
            TopOnLib.globalCallBack?.adShow(TopOnGlobalCallBack.AdType.INTERSTITIAL, adInfo)
        }

        override fun onInterstitialAdVideoEnd(adInfo: ATAdInfo?) {
            mATInterstitialAutoEventListener?.onInterstitialAdVideoEnd(adInfo)
            // Forwards video completion to the global callback with the flag true.
            TopOnLib.globalCallBack?.adVideoEnd(TopOnGlobalCallBack.AdType.INTERSTITIAL, adInfo, true)
        }

        override fun onInterstitialAdVideoError(adError: AdError?) {
            mATInterstitialAutoEventListener?.onInterstitialAdVideoError(adError)
            TopOnLib.globalCallBack?.adError(TopOnGlobalCallBack.AdType.INTERSTITIAL, adError)
        }

        override fun onInterstitialAdVideoStart(adInfo: ATAdInfo?) {
            mATInterstitialAutoEventListener?.onInterstitialAdVideoStart(adInfo)
            TopOnLib.globalCallBack?.adVideoStart(TopOnGlobalCallBack.AdType.INTERSTITIAL, adInfo)
        }
    }

    /**
     * 预加载广告，加载成功后缓存，需要主动调用 show 进行展示
     */
    companion object {
        fun preLoad(
            activity: ComponentActivity,
            placementId: String,
        ) {
            // Uses the activity as its own lifecycle owner with no event listener. mIsPreLoad is
            // set before autoShow, so a ready or loaded ad is kept in the cache and not shown.
            InterstitialAdHelper2(activity, activity).apply {
                this.mIsPreLoad = true
            }.autoShow(placementId)
        }
    }
}
