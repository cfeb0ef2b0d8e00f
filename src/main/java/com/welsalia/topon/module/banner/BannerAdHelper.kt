/*
 * Shows ad SDK banners inside a caller's FrameLayout and tracks every view it creates. show builds
 * an ATBannerView, passes its size as local extras, sets the placement and listeners, adds it to
 * the container, starts loading and records it in mBannerViewList. Banner events are logged and
 * forwarded to an optional SimpleATBannerListener and, for most events, to TopOnLib's global
 * callback. release walks the recorded list, detaching and destroying each view, so it should run
 * once the host no longer needs the banners.
 */
package com.welsalia.topon.module.banner

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.welsalia.topon.TopOnGlobalCallBack
import com.welsalia.topon.TopOnLib
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError
import timber.log.Timber

@Deprecated(message = "use BannerAdHelper2", ReplaceWith("BannerAdHelper2"))
class BannerAdHelper(private val mActivity: Activity) {
    /**
     * Views made by show and not yet clicked; release can reach only the views in this list.
     */
    private val mBannerViewList: MutableList<ATBannerView> = ArrayList()

    fun release() {
        for (bannerAdView in mBannerViewList) {
            val parent = bannerAdView.parent
            // The cast assumes any parent is a ViewGroup; a view with no parent is just destroyed.
            if (parent != null) {
                (parent as ViewGroup).removeView(bannerAdView)
            }
            bannerAdView.destroy()
        }
        // Cleared afterwards so that a second release does not destroy the same views again.
        mBannerViewList.clear()
    }

    fun show(
        adContainer: FrameLayout,
        placementId: String,
        height: Int? = null,
        width: Int? = null, // 不传的话用屏幕的宽度
        simpleATBannerListener: SimpleATBannerListener? = null
    ) {
        val bannerView = ATBannerView(mActivity)
        // Sizes are pixels: with no width the screen width is used, and the height falls back to a
        // fifth of it, so 1080 wide gives 216 high (1081 also gives 216, by integer division).
        val tmpWidth = width ?: mActivity.resources.displayMetrics.widthPixels
        val tmpHeight = height ?: (tmpWidth / 5)
        val localMap = mapOf(
            //key_width，key_height 用于配置当前广告位的大小
            "key_width" to tmpWidth, "key_height" to tmpHeight
        )
        // Set before the placement and loadAd, so this request is made with these sizes.
        bannerView.setLocalExtra(localMap)
        bannerView.setPlacementId(placementId)
        // Of the ad-source events, only a filled load does anything, reported to the global
        // callback as a banner load; the rest are ignored.
        bannerView.setAdSourceStatusListener(object : ATAdSourceStatusListener {
            override fun onAdSourceAttempt(adInfo: ATAdInfo?) {

            }

            override fun onAdSourceBiddingAttempt(adInfo: ATAdInfo?) {

            }

            override fun onAdSourceBiddingFail(adInfo: ATAdInfo?, adError: AdError?) {

            }

            override fun onAdSourceBiddingFilled(adInfo: ATAdInfo?) {

            }

            override fun onAdSourceLoadFail(adInfo: ATAdInfo?, adError: AdError?) {

            }

            override fun onAdSourceLoadFilled(adInfo: ATAdInfo?) {
                TopOnLib.globalCallBack?.adLoad(TopOnGlobalCallBack.AdType.BANNER, adInfo)
            }

        })
        // Each event is logged and passed to the optional listener; click, close, failure and show
        // also go to the global callback, while auto-refresh and load events reach only the
        // listener.
        bannerView.setBannerAdListener(object : ATBannerListener {
            override fun onBannerAutoRefreshFail(adError: AdError?) {
                Timber.d("onBannerAutoRefreshFail, p0: ${adError?.fullErrorInfo}")

                simpleATBannerListener?.onBannerAutoRefreshFail(adError)
            }

            override fun onBannerAutoRefreshed(adInfo: ATAdInfo?) {
                Timber.d("onBannerAutoRefreshed, p0: ${adInfo}")
                simpleATBannerListener?.onBannerAutoRefreshed(adInfo)
            }

            override fun onBannerClicked(adInfo: ATAdInfo?) {
                Timber.d("onBannerClicked, p0: ${adInfo}")
                // A clicked banner is removed from the container and the tracked list, so it is
                // destroyed here, as release() will not reach it afterwards.
                bannerView.apply {
                    adContainer.removeView(this)
                    mBannerViewList.remove(this)
                    destroy()
                }
                simpleATBannerListener?.onBannerClicked(adInfo)
                TopOnLib.globalCallBack?.adClick(TopOnGlobalCallBack.AdType.BANNER, adInfo)
            }

            // Closing neither detaches nor destroys the view; it stays listed until release.
            override fun onBannerClose(adInfo: ATAdInfo?) {
                Timber.d("onBannerClose, p0: ${adInfo}")
                simpleATBannerListener?.onBannerClose(adInfo)
                TopOnLib.globalCallBack?.adClose(TopOnGlobalCallBack.AdType.BANNER, adInfo)
            }

            override fun onBannerFailed(adError: AdError?) {
                Timber.d("onBannerFailed, p0: ${adError?.fullErrorInfo}")
                simpleATBannerListener?.onBannerFailed(adError)
                TopOnLib.globalCallBack?.adError(TopOnGlobalCallBack.AdType.BANNER, adError)
            }

            override fun onBannerLoaded() {
                Timber.d("onBannerLoaded")
                simpleATBannerListener?.onBannerLoaded()
            }

            override fun onBannerShow(adInfo: ATAdInfo?) {
                Timber.d("onBannerShow, p0: ${adInfo}")
                simpleATBannerListener?.onBannerShow(adInfo)
                TopOnLib.globalCallBack?.adShow(TopOnGlobalCallBack.AdType.BANNER, adInfo)
            }

        })
        // The view is added and starts loading before it is tracked; each call adds another view
        // to the container rather than replacing the previous one.
        adContainer.addView(bannerView)
        bannerView.loadAd()
        mBannerViewList.add(bannerView)
    }
}
