/*
 * Supplies empty bodies for the six rewarded-video events, from play start to reward. Subclasses
 * override only the events they react to.
 */
package com.welsalia.topon.module.reward

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener

/**
 * 激励视频广告事件的空实现，只需覆写关心的回调
 */
open class SimpleATRewardVideoAutoEventListener : ATRewardVideoAutoEventListener() {
    override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo?) {}

    override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo?) {}

    override fun onRewardedVideoAdPlayFailed(adError: AdError?, adInfo: ATAdInfo?) {}

    override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {}

    override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo?) {}

    override fun onReward(adInfo: ATAdInfo?) {}
}
