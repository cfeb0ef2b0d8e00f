/*
 * Gives empty bodies to the six interstitial events, including video start, end and error. An
 * anonymous subclass can then override only a few of them and still compile.
 */
package com.welsalia.topon.module.interstitial

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoEventListener

/**
 * 插屏广告事件的空实现，只需覆写关心的回调
 */
open class SimpleATInterstitialAutoEventListener : ATInterstitialAutoEventListener() {
    override fun onInterstitialAdClicked(adInfo: ATAdInfo?) {}

    override fun onInterstitialAdShow(adInfo: ATAdInfo?) {}

    override fun onInterstitialAdClose(adInfo: ATAdInfo?) {}

    override fun onInterstitialAdVideoStart(adInfo: ATAdInfo?) {}

    override fun onInterstitialAdVideoEnd(adInfo: ATAdInfo?) {}

    override fun onInterstitialAdVideoError(adError: AdError?) {}
}
