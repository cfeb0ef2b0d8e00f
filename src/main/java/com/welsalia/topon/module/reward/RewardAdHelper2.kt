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
    private var mIsPreLoad: Boolean = false
    private var mNeedShow: Boolean = false

    /** The placement the latest autoShow asked for; only its load takes a pending show. */
    private var mShowPlacementId = ""

    private var mATRewardVideoAutoLoadListener: ATRewardVideoAutoLoadListener? = null

    private val mAutoLoadRewardAdPlacementIdSet = mutableSetOf<String>()

    init {
        // Placements are removed from auto-loading when the owner is destroyed.
        mLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    release()
                }
            }
        })
    }

    constructor(
        mActivity: ComponentActivity,
        mATRewardVideoAutoEventListener: SimpleATRewardVideoAutoEventListener? = null
    ) : this(mActivity, mActivity, mATRewardVideoAutoEventListener)

    /**
     * Only the ids this helper registered are removed. The set is cleared so a second release does
     * nothing.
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
        // Kept in a field because the single listener registered at init forwards to whichever
        // listener the latest autoShow call passed.
        mATRewardVideoAutoLoadListener = aTRewardVideoAutoLoadListener
        //第一个广告位初始化的时候设置加载监听
        if (mAutoLoadRewardAdPlacementIdSet.isEmpty()) {
            // Added before init so the contains check below skips the addPlacementId call for the
            // same id.
            mAutoLoadRewardAdPlacementIdSet.add(placementId)
            ATRewardVideoAutoAd.init(
                mActivity,
                arrayOf(placementId),
                object : ATRewardVideoAutoLoadListener {
                    override fun onRewardVideoAutoLoadFail(p0: String?, p1: AdError?) {
                        Timber.d("onRewardVideoAutoLoadFail, p0: $p0, p1: ${p1?.fullErrorInfo}")
                        mATRewardVideoAutoLoadListener?.onRewardVideoAutoLoadFail(p0, p1)
                        TopOnLib.globalCallBack?.adError(TopOnGlobalCallBack.AdType.REWARD, p1)
                    }

                    override fun onRewardVideoAutoLoaded(p0: String?) {
                        Timber.d("onRewardVideoAutoLoaded, p0: $p0")
                        // Shows only when autoShow found no ready ad for the placement that has
                        // just loaded and this helper is not a preload one.
                        if (!mIsPreLoad && mNeedShow && p0 == mShowPlacementId) {
                            mLifecycleOwner.lifecycleScope.launch {
                                mLifecycleOwner.lifecycleScope.launchWhenResumed {
                                    ATRewardVideoAutoAd.show(
                                        mActivity,
                                        p0,
                                        mProxyATRewardVideoAutoEventListener
                                    )
                                }
                            }
                        }
                        // Cleared by the load of the requested placement, so later auto-loads are
                        // not shown without a new autoShow call.
                        if (p0 == mShowPlacementId) mNeedShow = false
                        mATRewardVideoAutoLoadListener?.onRewardVideoAutoLoaded(p0)

                        TopOnLib.globalCallBack?.adLoad(TopOnGlobalCallBack.AdType.REWARD, ATRewardVideoAutoAd.checkAdStatus(p0)?.atTopAdInfo)
                    }

                })
        }
        //后续的直接加进去就行
        if (!mAutoLoadRewardAdPlacementIdSet.contains(placementId)) {
            mAutoLoadRewardAdPlacementIdSet.add(placementId)
            ATRewardVideoAutoAd.addPlacementId(placementId)
        }
        // When no ad is ready yet, the show is left to the load callback through this flag.
        mShowPlacementId = placementId
        mNeedShow = !ATRewardVideoAutoAd.isAdReady(placementId)
        if (!mNeedShow) {
            // Reports the literal "cache" instead of a placement id when an already loaded ad is
            // used.
            mATRewardVideoAutoLoadListener?.onRewardVideoAutoLoaded("cache")
            if (!mIsPreLoad) {
                mLifecycleOwner.lifecycleScope.launch {
                    // Waits until the owner is resumed, so the ad is not shown over a paused
                    // screen. The block is cancelled if the owner is destroyed first.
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

    fun removeAutoShow(placementId: String) {
        mAutoLoadRewardAdPlacementIdSet.remove(placementId)
        ATRewardVideoAutoAd.removePlacementId(placementId)
    }

    /**
     * Forwards each event to the caller's listener first, then to the global callback.
     */
    internal val mProxyATRewardVideoAutoEventListener: ATRewardVideoAutoEventListener =
        object : ATRewardVideoAutoEventListener() {
            override fun onReward(p0: ATAdInfo?) {
                mATRewardVideoAutoEventListener?.onReward(p0)
                TopOnLib.globalCallBack?.adReward(p0)
            }

            override fun onRewardedVideoAdClosed(p0: ATAdInfo?) {
                mATRewardVideoAutoEventListener?.onRewardedVideoAdClosed(p0)
                TopOnLib.globalCallBack?.adClose(TopOnGlobalCallBack.AdType.REWARD, p0)
            }

            override fun onRewardedVideoAdPlayClicked(p0: ATAdInfo?) {
                mATRewardVideoAutoEventListener?.onRewardedVideoAdPlayClicked(p0)
                TopOnLib.globalCallBack?.adClick(TopOnGlobalCallBack.AdType.REWARD, p0)
            }

            override fun onRewardedVideoAdPlayEnd(p0: ATAdInfo?) {
                mATRewardVideoAutoEventListener?.onRewardedVideoAdPlayEnd(p0)
                TopOnLib.globalCallBack?.adVideoEnd(TopOnGlobalCallBack.AdType.REWARD, p0, true)
            }

            override fun onRewardedVideoAdPlayFailed(p0: AdError?, p1: ATAdInfo?) {
                mATRewardVideoAutoEventListener?.onRewardedVideoAdPlayFailed(p0, p1)
                // Failure reports a video end with false. A normal end at 144 reports true.
                TopOnLib.globalCallBack?.adVideoEnd(TopOnGlobalCallBack.AdType.REWARD, p1, false)
            }

            override fun onRewardedVideoAdPlayStart(p0: ATAdInfo?) {
                mATRewardVideoAutoEventListener?.onRewardedVideoAdPlayStart(p0)
                TopOnLib.globalCallBack?.adVideoStart(TopOnGlobalCallBack.AdType.REWARD, p0)
            }
        }

    companion object {
        /**
         * 预加载
         */
        fun preLoad(activity: ComponentActivity, placementId: String) {
            val helper = RewardAdHelper2(activity, activity)
            // Marks this throwaway helper so autoShow only registers and loads the placement,
            // never shows it.
            helper.mIsPreLoad = true
            helper.autoShow(placementId)
        }
    }
}
