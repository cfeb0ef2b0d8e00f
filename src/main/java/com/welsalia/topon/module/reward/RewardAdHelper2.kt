/*
 * Drives auto-loading rewarded video ads for one activity through ATRewardVideoAutoAd. autoShow
 * registers a placement and shows a cached ad at once; if none is cached, the load callback shows
 * the ad once that placement loads. Only the first registered placement calls init and installs
 * the load listener, which reads this helper's mutable flags; later placements are only added.
 * Every show event passes through the proxy listener to the optional caller listener and then to
 * TopOnLib.globalCallBack. When the lifecycle owner is destroyed, the placements this helper still
 * holds are removed from auto-loading.
 */
package com.welsalia.topon.module.reward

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
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 *
 * 一个激励视频广告管理类
 * 重复利用
 */
class RewardAdHelper2(
    internal val mActivity: Activity,
    internal val mLifecycleOwner: LifecycleOwner,
    internal val mATRewardVideoAutoEventListener: SimpleATRewardVideoAutoEventListener? = null
) {
    /**
     * Set only by preLoad before it calls autoShow; when true, placements are registered and
     * loaded but never shown.
     */
    private var mIsPreLoad: Boolean = false
    /**
     * True while autoShow is waiting for a load because no ad was ready; the load callback reads
     * it and clears it.
     */
    private var mNeedShow: Boolean = false

    /** The placement the latest autoShow asked for; only its load takes a pending show. */
    private var mShowPlacementId = ""

    /**
     * Replaced on every autoShow call, even with null, so load events for any placement reach only
     * the listener passed in the latest call.
     */
    private var mATRewardVideoAutoLoadListener: ATRewardVideoAutoLoadListener? = null

    /**
     * Placements this helper has handed to the SDK. When it is empty, the next autoShow calls init
     * again: before the first call, after release, or after removeAutoShow has taken out the last
     * one.
     */
    private val mAutoLoadRewardAdPlacementIdSet = mutableSetOf<String>()

    init {
        // This observer is added once per helper and never removed; it lets release stop
        // auto-loading when the owner is destroyed.
        mLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    release()
                }
            }
        })
    }

    /**
     * A ComponentActivity serves as both the activity and the lifecycle owner.
     */
    constructor(
        mActivity: ComponentActivity,
        mATRewardVideoAutoEventListener: SimpleATRewardVideoAutoEventListener? = null
    ) : this(mActivity, mActivity, mATRewardVideoAutoEventListener)

    /**
     * Removes each placement still in the set from the SDK, then empties the set; placements
     * already taken out by removeAutoShow are not removed again.
     */
    private fun release() {
        mAutoLoadRewardAdPlacementIdSet.forEach {
            ATRewardVideoAutoAd.removePlacementId(it)
        }
        mAutoLoadRewardAdPlacementIdSet.clear()
    }

    fun autoShow(
        placementId: String,
        aTRewardVideoAutoLoadListener: ATRewardVideoAutoLoadListener? = null,
    ) {
        mATRewardVideoAutoLoadListener = aTRewardVideoAutoLoadListener
        //第一个广告位初始化的时候设置加载监听
        if (mAutoLoadRewardAdPlacementIdSet.isEmpty()) {
            mAutoLoadRewardAdPlacementIdSet.add(placementId)
            // init receives only this first placement. Later placements are added without a
            // listener of their own.
            ATRewardVideoAutoAd.init(
                mActivity,
                arrayOf(placementId),
                object : ATRewardVideoAutoLoadListener {
                    override fun onRewardVideoAutoLoadFail(autoLoadId: String?, adError: AdError?) {
                        Timber.d("onRewardVideoAutoLoadFail, p0: $autoLoadId, p1: ${adError?.fullErrorInfo}")
                        mATRewardVideoAutoLoadListener?.onRewardVideoAutoLoadFail(autoLoadId, adError)
                        TopOnLib.globalCallBack?.adError(TopOnGlobalCallBack.AdType.REWARD, adError)
                    }

                    override fun onRewardVideoAutoLoaded(autoLoadId: String?) {
                        Timber.d("onRewardVideoAutoLoaded, p0: $autoLoadId")
                        // Shows only when autoShow found no ready ad for the placement that has
                        // just loaded and this helper is not a preload one.
                        if (!mIsPreLoad && mNeedShow && autoLoadId == mShowPlacementId) {
                            // launchWhenResumed holds the show until the owner is resumed, so a
                            // load that lands while the activity is paused is shown on resume. The
                            // job ends with the lifecycle scope if the owner is destroyed first.
                            mLifecycleOwner.lifecycleScope.launch {
                                mLifecycleOwner.lifecycleScope.launchWhenResumed {
                                    ATRewardVideoAutoAd.show(
                                        mActivity,
                                        autoLoadId,
                                        mProxyATRewardVideoAutoEventListener
                                    )
                                }
                            }
                        }
                        // Cleared by the load of the requested placement, so later auto-loads are
                        // not shown without a new autoShow call.
                        if (autoLoadId == mShowPlacementId) mNeedShow = false
                        mATRewardVideoAutoLoadListener?.onRewardVideoAutoLoaded(autoLoadId)

                        // The global adLoad callback gets the top ad info from checkAdStatus for
                        // the loaded id, or null if the status has none.
                        TopOnLib.globalCallBack?.adLoad(TopOnGlobalCallBack.AdType.REWARD, ATRewardVideoAutoAd.checkAdStatus(autoLoadId)?.atTopAdInfo)
                    }

                })
        }
        //后续的直接加进去就行
        if (!mAutoLoadRewardAdPlacementIdSet.contains(placementId)) {
            mAutoLoadRewardAdPlacementIdSet.add(placementId)
            ATRewardVideoAutoAd.addPlacementId(placementId)
        }
        mShowPlacementId = placementId
        // Example: autoShow("A") with nothing cached sets this flag to true, and the later load of
        // A shows the ad. A load of another placement B leaves the flag set.
        mNeedShow = !ATRewardVideoAutoAd.isAdReady(placementId)
        if (!mNeedShow) {
            // A cached ad is reported with the id "cache" rather than the placement id, and the
            // global adLoad callback is not called on this path.
            mATRewardVideoAutoLoadListener?.onRewardVideoAutoLoaded("cache")
            if (!mIsPreLoad) {
                mLifecycleOwner.lifecycleScope.launch {
                    mLifecycleOwner.lifecycleScope.launchWhenResumed {
                        ATRewardVideoAutoAd.show(
                            mActivity,
                            placementId,
                            mProxyATRewardVideoAutoEventListener
                        )
                    }
                }
            }
        }
    }

    /**
     * Stops auto-loading one placement. mShowPlacementId and mNeedShow stay as they were.
     */
    fun removeAutoShow(placementId: String) {
        mAutoLoadRewardAdPlacementIdSet.remove(placementId)
        ATRewardVideoAutoAd.removePlacementId(placementId)
    }

    /**
     * Each show event goes first to the caller's listener, then to the global callback with the
     * REWARD type.
     */
    internal val mProxyATRewardVideoAutoEventListener: ATRewardVideoAutoEventListener =
        object : ATRewardVideoAutoEventListener() {
            override fun onReward(adInfo: ATAdInfo?) {
                mATRewardVideoAutoEventListener?.onReward(adInfo)
                TopOnLib.globalCallBack?.adReward(adInfo)
            }

            override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
                mATRewardVideoAutoEventListener?.onRewardedVideoAdClosed(adInfo)
                TopOnLib.globalCallBack?.adClose(TopOnGlobalCallBack.AdType.REWARD, adInfo)
            }

            override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo?) {
                mATRewardVideoAutoEventListener?.onRewardedVideoAdPlayClicked(adInfo)
                TopOnLib.globalCallBack?.adClick(TopOnGlobalCallBack.AdType.REWARD, adInfo)
            }

            override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo?) {
                mATRewardVideoAutoEventListener?.onRewardedVideoAdPlayEnd(adInfo)
                TopOnLib.globalCallBack?.adVideoEnd(TopOnGlobalCallBack.AdType.REWARD, adInfo, true)
            }

            override fun onRewardedVideoAdPlayFailed(adError: AdError?, adInfo: ATAdInfo?) {
                mATRewardVideoAutoEventListener?.onRewardedVideoAdPlayFailed(adError, adInfo)
                // Failure reports a video end with false. A normal end reports true.
                TopOnLib.globalCallBack?.adVideoEnd(TopOnGlobalCallBack.AdType.REWARD, adInfo, false)
            }

            override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo?) {
                mATRewardVideoAutoEventListener?.onRewardedVideoAdPlayStart(adInfo)
                TopOnLib.globalCallBack?.adVideoStart(TopOnGlobalCallBack.AdType.REWARD, adInfo)
            }
        }

    companion object {
        /**
         * 预加载
         */
        fun preLoad(activity: ComponentActivity, placementId: String) {
            // The caller keeps no reference to this helper; its lifecycle observer removes the
            // placement when the activity is destroyed. Its null load listener means load events
            // reach only the global callback.
            val helper = RewardAdHelper2(activity, activity)
            helper.mIsPreLoad = true
            helper.autoShow(placementId)
        }
    }
}
