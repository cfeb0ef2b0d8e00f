/*
 * Wraps a rewarded video placement so the caller learns, once the ad closes, whether a reward was
 * earned. show resets mRewarded and stores the callback, then does one of two things. If the
 * switcher turns ads off, it calls the callback with true. Otherwise it runs the start-loading
 * hook and asks the lazily built helper to auto show. The event listener sets mRewarded on reward,
 * passes the flag to the stored callback on close, and then clears the callback. The
 * finish-loading hook runs on a successful load and on a handled failure. On load failure,
 * successWhenLoadFail chooses between reporting true and calling failAction, and both paths remove
 * the placement's auto show.
 */
package com.welsalia.common.topon

import androidx.core.app.ComponentActivity
import com.welsalia.common.util.AdOptionUtil
import com.welsalia.topon.module.reward.RewardAdHelper2
import com.welsalia.topon.module.reward.SimpleATRewardVideoAutoEventListener
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener

class AhzyRewardAdHelper(
    private val mActivity: ComponentActivity,
    private val mAdPlacementId: String,
    private val mAdSwitcher: String? = null,
    private val mStartLoadingAction: (() -> Unit)? = null,
    private val mFinishLoadingAction: (() -> Unit)? = null,
) {
    private var mSuccessAction: ((Boolean) -> Unit)? = null
    /**
     * This is set only by onReward and reset on every show, so a reward from an earlier ad does
     * not carry over to the next one.
     */
    private var mRewarded: Boolean = false

    private val mRewardAdHelper: RewardAdHelper2 by lazy {
        RewardAdHelper2(mActivity, object : SimpleATRewardVideoAutoEventListener() {

            override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
                super.onRewardedVideoAdClosed(adInfo)
                // 广告展示后关闭回调
                mSuccessAction?.invoke(mRewarded)
                mSuccessAction = null
            }

            override fun onReward(adInfo: ATAdInfo?) {
                super.onReward(adInfo)
                // 广告观看完成回调
                mRewarded = true
            }
        })
    }

    /**
     * [successAction] 广告关闭时成功回调，参数是是否观看完整
     * [failAction] 加载失败回调
     * */
    fun show(
        successAction: (Boolean) -> Unit,
        successWhenLoadFail: Boolean = false,
        failAction: (() -> Unit)? = null,
    ) {
        mRewarded = false
        mSuccessAction = successAction
        if (mAdSwitcher != null && !AdOptionUtil.adIsShow(mAdSwitcher)) {
            // 直接成功回调
            mSuccessAction?.invoke(true)
            mSuccessAction = null
        } else {

            mStartLoadingAction?.invoke()
            mRewardAdHelper.autoShow(mAdPlacementId, object : ATRewardVideoAutoLoadListener {

                override fun onRewardVideoAutoLoaded(placementId: String?) {
                    mFinishLoadingAction?.invoke()
                }

                override fun onRewardVideoAutoLoadFail(placementId: String?, adError: AdError?) {
                    if (successWhenLoadFail) {
                        mFinishLoadingAction?.invoke()
                        // 加载失败依旧成功回调
                        mSuccessAction?.invoke(true)
                        mSuccessAction = null
                        // 加载失败移除 autoShow
                        mRewardAdHelper.removeAutoShow(mAdPlacementId)
                    } else {
                        // 加载失败回调
                        failAction?.let {
                            mFinishLoadingAction?.invoke()
                            it.invoke()
                            mSuccessAction = null
                            // 加载失败移除 autoShow
                            mRewardAdHelper.removeAutoShow(mAdPlacementId)
                        }
                    }
                }
            })
        }
    }

}
