/*
 * Builds banner ad views for one activity, sizes them, adds them to a caller's container and
 * starts loading. It keeps them in a list so they can all be detached and destroyed when the
 * lifecycle owner reaches ON_DESTROY. Each show call creates a new view whose listeners pass SDK
 * events to an optional per-call listener and to TopOnLib's global callback. A click removes and
 * destroys that view at once. The observer is registered during construction, so callers never
 * invoke release themselves.
 */
package com.welsalia.topon.module.banner

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.app.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.welsalia.topon.TopOnGlobalCallBack
import com.welsalia.topon.TopOnLib
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError
import timber.log.Timber

/**
 * mActivity is the context for each new banner view and the source of the screen width;
 * mLifecycleOwner only decides when release runs.
 */
class BannerAdHelper2(
    private val mActivity: Activity,
    private val mLifecycleOwner: LifecycleOwner,
) {

    /**
     * A ComponentActivity is both an Activity and a LifecycleOwner, so one argument fills both
     * roles.
     */
    constructor(mActivity: ComponentActivity) : this(mActivity, mActivity)

    /**
     * Holds the banners that have been shown and not yet clicked or released.
     */
    internal val mBannerViewList = mutableListOf<ATBannerView>()

    init {
        // Registered once per helper; only ON_DESTROY acts, and every other event falls into the
        // empty branch.
        mLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(
                source: LifecycleOwner,
                event: Lifecycle.Event
            ) {
                when (event) {
                    Lifecycle.Event.ON_DESTROY -> {
                        release()
                    }

                    else -> {
                    }
                }
            }
        })
    }

    /**
     * Detaches each tracked banner from its parent, destroys it, then empties the list, so a
     * second call finds nothing to do.
     */
    private fun release() {
        mBannerViewList.forEach {
            it.parent?.also { parent ->
                (parent as ViewGroup).removeView(it)
            }
            it.destroy()
        }
        mBannerViewList.clear()
    }

    fun show(
        adContainer: FrameLayout,
        placementId: String,
        height: Int? = null,
        width: Int? = null,
        simpleATBannerListener: SimpleATBannerListener? = null
    ) {
        // banner view referenced by the listener once it has been set up
        var ref: ATBannerView? = null
        // Each call makes a fresh view, and earlier banners stay in their containers and in
        // mBannerViewList.
        val atBannerView = ATBannerView(mActivity)

        // px
        val adWidth = width ?: mActivity.resources.displayMetrics.widthPixels
        // Height defaults to a fifth of the width in pixels: with neither argument on a
        // 1080-pixel-wide screen the banner is 1080 by 216. A given height is used as is even when
        // the width is defaulted.
        val adHeight = height ?: (adWidth / 5)

        atBannerView.run {
            // The chosen pixel size reaches the SDK as local extras under key_width and
            // key_height.
            setLocalExtra(
                mapOf(
                    "key_width" to adWidth,
                    "key_height" to adHeight
                )
            )
            setPlacementId(placementId)
            // Only a filled load from an ad source is reported, as a BANNER load to the global
            // callback; the bidding and failure hooks stay empty.
            setAdSourceStatusListener(object : ATAdSourceStatusListener {
                override fun onAdSourceBiddingAttempt(adInfo: ATAdInfo?) {
                }

                override fun onAdSourceBiddingFilled(adInfo: ATAdInfo?) {
                }

                override fun onAdSourceBiddingFail(adInfo: ATAdInfo?, adError: AdError?) {
                }

                override fun onAdSourceAttempt(adInfo: ATAdInfo?) {
                }

                override fun onAdSourceLoadFilled(adInfo: ATAdInfo?) {
                    TopOnLib.globalCallBack?.adLoad(TopOnGlobalCallBack.AdType.BANNER, adInfo)
                }

                override fun onAdSourceLoadFail(adInfo: ATAdInfo?, adError: AdError?) {
                }
            })
            // Each event is logged and passed to the caller's listener; fail, click, show and
            // close also reach the global callback, while auto-refresh events reach only the
            // caller.
            setBannerAdListener(object : ATBannerListener {
                override fun onBannerLoaded() {
                    Timber.d("onBannerLoaded")
                    simpleATBannerListener?.onBannerLoaded()
                }

                override fun onBannerFailed(adError: AdError?) {
                    Timber.d("onBannerFailed, p0: ${adError?.fullErrorInfo}")

                    simpleATBannerListener?.onBannerFailed(adError)
                    TopOnLib.globalCallBack
                        ?.adError(TopOnGlobalCallBack.AdType.BANNER, adError)
                }

                override fun onBannerClicked(adInfo: ATAdInfo?) {
                    Timber.d("onBannerClicked, p0: $adInfo")

                    // A click takes this banner out of the container and out of mBannerViewList,
                    // so it is destroyed here, as release no longer reaches it.
                    ref?.also {
                        adContainer.removeView(it)
                        mBannerViewList.remove(it)
                        it.destroy()
                    }

                    // The caller's and global callbacks still run after the view is destroyed,
                    // using the adInfo the SDK supplied.
                    simpleATBannerListener?.onBannerClicked(adInfo)
                    TopOnLib.globalCallBack
                        ?.adClick(TopOnGlobalCallBack.AdType.BANNER, adInfo)
                }

                override fun onBannerShow(adInfo: ATAdInfo?) {
                    Timber.d("onBannerShow, p0: $adInfo")
                    simpleATBannerListener?.onBannerShow(adInfo)
                    TopOnLib.globalCallBack
                        ?.adShow(TopOnGlobalCallBack.AdType.BANNER, adInfo)
                }

                override fun onBannerClose(adInfo: ATAdInfo?) {
                    Timber.d("onBannerClose, p0: $adInfo")

                    simpleATBannerListener?.onBannerClose(adInfo)
                    TopOnLib.globalCallBack
                        ?.adClose(TopOnGlobalCallBack.AdType.BANNER, adInfo)
                }

                override fun onBannerAutoRefreshed(adInfo: ATAdInfo?) {
                    Timber.d("onBannerAutoRefreshed, p0: $adInfo")
                    simpleATBannerListener?.onBannerAutoRefreshed(adInfo)
                }

                override fun onBannerAutoRefreshFail(adError: AdError?) {
                    Timber.d("onBannerAutoRefreshFail, p0: ${adError?.fullErrorInfo}")
                    simpleATBannerListener?.onBannerAutoRefreshFail(adError)
                }

            })

            // ref is set before loadAd so that a click arising from this load finds the view to
            // remove.
            ref = this@run
            adContainer.addView(this@run)
            loadAd()

            // Tracked once loading has started; release destroys it later unless a click removed
            // it first.
            mBannerViewList += this@run
        }
    }
}
