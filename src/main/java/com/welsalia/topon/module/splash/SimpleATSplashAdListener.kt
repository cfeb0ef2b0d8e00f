/*
 * Implements every splash listener method with an empty body, covering load, timeout, no ad, show,
 * click and dismiss. Callers can subclass it instead of writing out the whole interface.
 */
package com.welsalia.topon.module.splash

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener

/**
 * 开屏广告事件的空实现，只需覆写关心的回调
 */
open class SimpleATSplashAdListener : ATSplashAdListener {
    override fun onAdLoaded(isTimeout: Boolean) {}

    override fun onAdLoadTimeout() {}

    override fun onNoAdError(adError: AdError?) {}

    override fun onAdShow(adInfo: ATAdInfo?) {}

    override fun onAdClick(adInfo: ATAdInfo?) {}

    override fun onAdDismiss(adInfo: ATAdInfo?, splashAdExtraInfo: ATSplashAdExtraInfo?) {}
}
