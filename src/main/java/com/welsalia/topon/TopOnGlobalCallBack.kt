/*
 * Receives ad lifecycle events from the ad helpers, each tagged with the AdType that raised it.
 * Errors carry the AdError in place of ad info.
 */
package com.welsalia.topon

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

/**
 * Told of the ad events of every helper, by ad type.
 */
interface TopOnGlobalCallBack {

    /**
     * Lets a single listener tell apart events from the five ad formats.
     */
    enum class AdType { BANNER, INTERSTITIAL, NATIVE, REWARD, SPLASH }

    fun adLoad(adType: AdType, adInfo: ATAdInfo?)

    fun adShow(adType: AdType, adInfo: ATAdInfo?)

    fun adClick(adType: AdType, adInfo: ATAdInfo?)

    fun adClose(adType: AdType, adInfo: ATAdInfo?)

    fun adError(adType: AdType, adError: AdError?)

    fun adVideoStart(adType: AdType, adInfo: ATAdInfo?)

    fun adVideoEnd(adType: AdType, adInfo: ATAdInfo?, isComplete: Boolean)

    fun adReward(adInfo: ATAdInfo?)
}
