/*
 * Wraps the AnyThink native ad API for one Activity. `load` sends a sized request with no
 * listener. `show` sends the same request with a listener that, on success, renders the ad into
 * the given ATNativeAdView, forwards its events to TopOnLib.globalCallBack and keeps the ad in a
 * list. That list is the only shared state: `onPause` and `onResume` forward to each kept ad, and
 * `release` destroys and empties it. Express ads leave the list on their own when their close
 * button is tapped.
 */
package com.welsalia.topon.module.nativee

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.welsalia.topon.TopOnGlobalCallBack
import com.welsalia.topon.TopOnLib
import com.anythink.core.api.AdError
import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.anythink.nativead.api.NativeAd
import timber.log.Timber

@Deprecated("use NativeAdHelper2", ReplaceWith("NativeAdHelper2"))
class NativeAdHelper(
    private val mActivity: Activity
) {
    /**
     * Only the success callback in `show` adds to this list, so ads requested through `load` are
     * never paused, resumed or destroyed by this class.
     */
    private val mNativeAdList = mutableListOf<NativeAd>()

    fun load(placementId: String, width: Int? = null, height: Int? = null) {
        // No listener is passed, so nothing in this class observes the outcome of this request.
        val aTNative = ATNative(mActivity, placementId, null)
        // With no arguments the size is the screen width and half of it, e.g. a 1080-pixel wide
        // screen gives 1080 x 540. With only a width, the height uses integer division, so 101
        // gives 50.
        val realWidth = width ?: mActivity.resources.displayMetrics.widthPixels
        val realHeight = height ?: (realWidth / 2)
        val localParams = HashMap<String, Any>()
        localParams["key_width"] = realWidth
        localParams["key_height"] = realHeight
        localParams["gdtad_height"] = -2 // -2 即 WRAP_CONTENT
        aTNative.setLocalExtra(localParams)
        aTNative.makeAdRequest()
    }

    fun onPause() {
        mNativeAdList.forEach { it.onPause() }
    }

    fun onResume() {
        mNativeAdList.forEach { it.onResume() }
    }

    fun release() {
        // Each ad is destroyed before the list is emptied, so later `onPause` or `onResume` calls
        // reach no ad.
        mNativeAdList.forEach { nativeAd -> nativeAd.destory() }
        mNativeAdList.clear()
    }

    /**
     * 模板广告直接渲染到atNativeAdView，自渲染广告需传入selfRenderView
     */
    fun show(
        placementId: String,
        atNativeAdView: ATNativeAdView,
        width: Int? = null,
        height: Int? = null,
        selfRenderView: View? = null,
        aTNativeNetworkListener: ATNativeNetworkListener? = null
    ) {
        // This is declared before the listener so the load callback can read the loaded ad from
        // it. It is assigned before `makeAdRequest` is called.
        var aTNative: ATNative? = null
        val nativeAdListener = object : ATNativeNetworkListener {
            override fun onNativeAdLoadFail(adError: AdError?) {
                Timber.d("onNativeAdLoadFail, p0: ${adError?.fullErrorInfo}")
                aTNativeNetworkListener?.onNativeAdLoadFail(adError)
                // A failure goes to the caller's listener first, then to the global callback.
                TopOnLib.globalCallBack?.adError(TopOnGlobalCallBack.AdType.NATIVE, adError)
            }

            override fun onNativeAdLoaded() {
                Timber.d("onNativeAdLoaded")
                aTNativeNetworkListener?.onNativeAdLoaded()

                val nativeAd = aTNative?.nativeAd
                // `adLoad` is reported even when no ad can be read, with a null ad info.
                TopOnLib.globalCallBack?.adLoad(
                    TopOnGlobalCallBack.AdType.NATIVE,
                    nativeAd?.adInfo
                )
                if (nativeAd == null) return
                // Express ads render into `atNativeAdView` alone and get a close handler.
                // Self-render ads are rendered only when `selfRenderView` is given, yet `prepare`
                // below runs in every case.
                if (nativeAd.isNativeExpress) {
                    nativeAd.setDislikeCallbackListener(object : ATNativeDislikeListener() {
                        override fun onAdCloseButtonClick(view: ATNativeAdView?, atAdInfo: ATAdInfo?) {
                            (view?.parent as? ViewGroup)?.removeView(view)
                            nativeAd.destory()
                            mNativeAdList.remove(nativeAd)
                        }
                    })
                    nativeAd.renderAdContainer(atNativeAdView, null)
                } else if (selfRenderView != null) {
                    nativeAd.renderAdContainer(atNativeAdView, selfRenderView)
                }
                nativeAd.prepare(atNativeAdView, ATNativePrepareExInfo())

                nativeAd.setNativeEventListener(object : ATNativeEventListener {
                    override fun onAdImpressed(view: ATNativeAdView?, atAdInfo: ATAdInfo?) {
                        TopOnLib.globalCallBack?.adShow(
                            TopOnGlobalCallBack.AdType.NATIVE,
                            atAdInfo
                        )
                    }

                    override fun onAdClicked(view: ATNativeAdView?, atAdInfo: ATAdInfo?) {
                        TopOnLib.globalCallBack?.adClick(
                            TopOnGlobalCallBack.AdType.NATIVE,
                            atAdInfo
                        )
                    }

                    // The video callbacks receive no ATAdInfo, so they report the `adInfo` of the
                    // captured loaded ad.
                    override fun onAdVideoStart(view: ATNativeAdView?) {
                        TopOnLib.globalCallBack?.adVideoStart(
                            TopOnGlobalCallBack.AdType.NATIVE,
                            nativeAd.adInfo
                        )
                    }

                    override fun onAdVideoEnd(view: ATNativeAdView?) {
                        // Video end is always reported as completed (true) here.
                        TopOnLib.globalCallBack?.adVideoEnd(
                            TopOnGlobalCallBack.AdType.NATIVE,
                            nativeAd.adInfo,
                            true
                        )
                    }

                    // Progress events are ignored.
                    override fun onAdVideoProgress(view: ATNativeAdView?, progress: Int) {
                    }

                })
                // The ad is kept only after all listeners are set, so the lifecycle methods above
                // can reach it.
                mNativeAdList.add(nativeAd)
            }
        }
        aTNative = ATNative(mActivity, placementId, nativeAdListener)
        // Uses the same size defaults as `load`, e.g. a width of 720 with no height gives 360.
        val realWidth = width ?: mActivity.resources.displayMetrics.widthPixels
        val realHeight = height ?: (realWidth / 2)
        val localParams = HashMap<String, Any>()
        localParams["key_width"] = realWidth
        localParams["key_height"] = realHeight
        localParams["gdtad_height"] = -2 // -2 即 WRAP_CONTENT
        aTNative.setLocalExtra(localParams)
        aTNative.makeAdRequest()
    }
}
