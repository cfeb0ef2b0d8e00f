/*
 * Drives AnyThink's auto-loading rewarded video for one Activity. An ad for the requested
 * placement is shown either at once, when one is cached and the page is in the foreground, or
 * later from the auto-load callback. The first `autoShow` registers a single load listener through
 * `ATRewardVideoAutoAd.init`; later calls only add new placements. Every call rewrites
 * `mShowPlacementId`, `mLoadListener` and `mNeedShow`, which that listener reads. Shown ads report
 * through one proxy event listener, and `release` or `removeAutoShow` take placements back out of
 * auto-loading.
 */
package com.welsalia.topon.module.reward

import android.app.Activity
import com.welsalia.topon.TopOnGlobalCallBack
import com.welsalia.topon.TopOnLib
import com.welsalia.topon.module.common.PageState
import com.welsalia.topon.module.common.PageStateProvider
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener
import timber.log.Timber

@Deprecated("use RewardAdHelper2", ReplaceWith("RewardAdHelper2"))
class RewardAdHelper(
    private val mActivity: Activity,
    private val mPageStateProvider: PageStateProvider,
    private val mATRewardVideoAutoEventListener: SimpleATRewardVideoAutoEventListener? = null
) {
    companion object {
        /**
         * The helper built here is not kept, so the placement it registers cannot be removed
         * through it. A later `autoShow` on another helper can show the ad once it is cached.
         */
        fun preLoad(activity: Activity, placementId: String) {
            RewardAdHelper(
                activity,
                // 预加载时不处于前台，只加载不展示
                object : PageStateProvider {
                    override fun getPageState(): PageState = PageState.BACKGROUND
                }
            ).autoShow(placementId)
        }
    }

    /**
     * This is true while a show was requested before any ad was ready. The next auto-load callback
     * of the requested placement acts on it at most once and then clears it.
     */
    private var mNeedShow = false

    /**
     * The placement and load listener of the latest autoShow. The load listener registered at init
     * shows only this placement and reports to this listener.
     */
    private var mShowPlacementId = ""
    private var mLoadListener: ATRewardVideoAutoLoadListener? = null

    /**
     * This holds the placements registered here, in insertion order. While it is empty, the next
     * `autoShow` calls `init`. After `release` empties it, `init` runs again.
     */
    private val mAutoLoadRewardAdPlacementIdSet = linkedSetOf<String>()

    /**
     * Each event goes to the caller's listener first and then to the global callback. A failed
     * playback is reported as a video end with false.
     */
    private val mProxyATRewardVideoAutoEventListener =
        object : ATRewardVideoAutoEventListener() {
            override fun onReward(adInfo: ATAdInfo?) {
                mATRewardVideoAutoEventListener?.onReward(adInfo)
                TopOnLib.globalCallBack?.adReward(adInfo)
            }

            override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo?) {
                mATRewardVideoAutoEventListener?.onRewardedVideoAdPlayStart(adInfo)
                TopOnLib.globalCallBack?.adVideoStart(TopOnGlobalCallBack.AdType.REWARD, adInfo)
            }

            override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo?) {
                mATRewardVideoAutoEventListener?.onRewardedVideoAdPlayEnd(adInfo)
                TopOnLib.globalCallBack?.adVideoEnd(TopOnGlobalCallBack.AdType.REWARD, adInfo, true)
            }

            override fun onRewardedVideoAdPlayFailed(adError: AdError?, adInfo: ATAdInfo?) {
                mATRewardVideoAutoEventListener?.onRewardedVideoAdPlayFailed(adError, adInfo)
                TopOnLib.globalCallBack?.adVideoEnd(TopOnGlobalCallBack.AdType.REWARD, adInfo, false)
            }

            override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
                mATRewardVideoAutoEventListener?.onRewardedVideoAdClosed(adInfo)
                TopOnLib.globalCallBack?.adClose(TopOnGlobalCallBack.AdType.REWARD, adInfo)
            }

            override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo?) {
                mATRewardVideoAutoEventListener?.onRewardedVideoAdPlayClicked(adInfo)
                TopOnLib.globalCallBack?.adClick(TopOnGlobalCallBack.AdType.REWARD, adInfo)
            }
        }

    fun autoShow(
        placementId: String,
        autoLoadListener: ATRewardVideoAutoLoadListener? = null
    ) {
        mShowPlacementId = placementId
        mLoadListener = autoLoadListener
        // 自动初始化一次
        if (mAutoLoadRewardAdPlacementIdSet.isEmpty()) {
            // The placement is added before `init`, so the `contains` check below skips
            // `addPlacementId` for it.
            mAutoLoadRewardAdPlacementIdSet.add(placementId)
            ATRewardVideoAutoAd.init(
                mActivity, arrayOf(placementId),
                object : ATRewardVideoAutoLoadListener {
                    override fun onRewardVideoAutoLoaded(autoLoadId: String?) {
                        Timber.d("onRewardVideoAutoLoaded, p0: $autoLoadId")
                        // The requested placement's load resets mNeedShow whether or not the page is
                        // in the foreground, so a load that finishes in the background drops the
                        // pending show. Loads of other placements leave it pending.
                        if (mNeedShow && autoLoadId == mShowPlacementId && mPageStateProvider.getPageState() == PageState.FOREGROUND) {
                            // The show goes through the proxy listener, so reward and close events
                            // reach both the caller and the global callback.
                            ATRewardVideoAutoAd.show(
                                mActivity,
                                autoLoadId,
                                mProxyATRewardVideoAutoEventListener
                            )
                        }
                        if (autoLoadId == mShowPlacementId) mNeedShow = false
                        mLoadListener?.onRewardVideoAutoLoaded(autoLoadId)
                        // The global `adLoad` fires for every auto-loaded placement, not only the
                        // requested one. Its ad info comes from `checkAdStatus` for the loaded id.
                        TopOnLib.globalCallBack?.adLoad(
                            TopOnGlobalCallBack.AdType.REWARD,
                            ATRewardVideoAutoAd.checkAdStatus(autoLoadId)?.atTopAdInfo
                        )
                    }

                    override fun onRewardVideoAutoLoadFail(autoLoadId: String?, adError: AdError?) {
                        Timber.d("onRewardVideoAutoLoadFail, p0: $autoLoadId, p1: ${adError?.fullErrorInfo}")
                        // A failure leaves `mNeedShow` untouched, so a pending show waits for a
                        // later successful load of that placement.
                        mLoadListener?.onRewardVideoAutoLoadFail(autoLoadId, adError)
                        TopOnLib.globalCallBack?.adError(TopOnGlobalCallBack.AdType.REWARD, adError)
                    }
                }
            )
        }

        // 多个不同位置
        if (!mAutoLoadRewardAdPlacementIdSet.contains(placementId)) {
            mAutoLoadRewardAdPlacementIdSet.add(placementId)
            ATRewardVideoAutoAd.addPlacementId(placementId)
        }

        // If the placement has no ready ad, this becomes true and the load listener shows the ad
        // when that placement loads in the foreground. If an ad is ready, it becomes false and the
        // ad is handled just below.
        mNeedShow = !ATRewardVideoAutoAd.isAdReady(placementId)

        if (!mNeedShow) {
            // 已有缓存，直接回调加载完成
            autoLoadListener?.onRewardVideoAutoLoaded("cache")
            // In the background the cached ad is not shown. Since `mNeedShow` is already false, no
            // later load shows it for this call either.
            if (mPageStateProvider.getPageState() == PageState.FOREGROUND) {
                ATRewardVideoAutoAd.show(
                    mActivity,
                    placementId,
                    mProxyATRewardVideoAutoEventListener
                )
            }
        }
    }

    fun release() {
        mAutoLoadRewardAdPlacementIdSet.forEach {
            // Every registered placement leaves auto-loading before the set is emptied.
            ATRewardVideoAutoAd.removePlacementId(it)
        }
        mAutoLoadRewardAdPlacementIdSet.clear()
    }

    fun removeAutoShow(placementId: String) {
        // Dropping the id from the set means a later `autoShow` for it calls `addPlacementId`
        // again. If the set becomes empty, the next `autoShow` runs `init` again.
        mAutoLoadRewardAdPlacementIdSet.remove(placementId)
        ATRewardVideoAutoAd.removePlacementId(placementId)
    }
}
