/*
 * Wraps an interstitial placement so the caller gets one callback after the ad closes, or gets it
 * at once when the switcher turns ads off. show stores the callback in mSuccessAction, runs the
 * start-loading hook and asks the lazily built helper to auto show. The event listener runs the
 * finish-loading hook when the ad is shown, and it runs and then clears the stored callback when
 * the ad closes. On load failure, successWhenLoadFail picks between the success callback and
 * failAction, and either path removes the auto show for the placement.
 */
package com.welsalia.common.topon

import androidx.core.app.ComponentActivity
import com.welsalia.common.util.AdOptionUtil
import com.welsalia.topon.module.interstitial.InterstitialAdHelper2
import com.welsalia.topon.module.interstitial.SimpleATInterstitialAutoEventListener
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener

class AhzyInterstitialAdHelper(
    private val mActivity: ComponentActivity,
    private val mAdPlacementId: String,
    private val mAdSwitcher: String? = null,
    private val mStartLoadingAction: (() -> Unit)? = null,
    private val mFinishLoadingAction: (() -> Unit)? = null,
) {
    /**
     * This is held between show and ad close, and it is set to null after each call so that one
     * show gives at most one success callback.
     */
    private var mSuccessAction: (() -> Unit)? = null

    /**
     * This is only built on the first auto-show path, so calls skipped by the switcher never
     * create it.
     */
    private val mInterstitialAdHelper: InterstitialAdHelper2 by lazy {
        InterstitialAdHelper2(mActivity, object : SimpleATInterstitialAutoEventListener() {
            override fun onInterstitialAdClose(adInfo: ATAdInfo?) {
                super.onInterstitialAdClose(adInfo)
                mSuccessAction?.invoke()
                mSuccessAction = null
            }

            override fun onInterstitialAdShow(adInfo: ATAdInfo?) {
                super.onInterstitialAdShow(adInfo)
                mFinishLoadingAction?.invoke()
            }
        })
    }

    /**
     * [successAction] 广告关闭时成功回调
     * [failAction] 加载失败回调
     * */
    fun show(
        successAction: () -> Unit,
        successWhenLoadFail: Boolean = false,
        failAction: (() -> Unit)? = null,
    ) {
        mSuccessAction = successAction
        // A null switcher means no check is made; the ad is skipped only when the switcher is set
        // and adIsShow returns false for it.
        if (mAdSwitcher != null && !AdOptionUtil.adIsShow(mAdSwitcher)) {
            // 直接成功回调
            mSuccessAction?.invoke()
            mSuccessAction = null

        } else {

            mStartLoadingAction?.invoke()
            mInterstitialAdHelper.autoShow(mAdPlacementId, null, object : ATInterstitialAutoLoadListener {
                override fun onInterstitialAutoLoaded(placementId: String?) {
                }

                override fun onInterstitialAutoLoadFail(placementId: String?, adError: AdError?) {
                    if (successWhenLoadFail) {
                        mFinishLoadingAction?.invoke()
                        // 加载失败依旧成功回调
                        mSuccessAction?.invoke()
                        mSuccessAction = null
                        // 加载失败移除 autoShow
                        mInterstitialAdHelper.removeAutoShow(mAdPlacementId)
                    } else {
                        // 加载失败回调
                        failAction?.let {
                            mFinishLoadingAction?.invoke()
                            it.invoke()
                            mSuccessAction = null
                            // 加载失败移除 autoShow
                            mInterstitialAdHelper.removeAutoShow(mAdPlacementId)
                        }
                    }
                }
            })
        }
    }

}
