/*
 * Event names for the show and click of each of the three interactive ad kinds, plus the parameter
 * key under which a URL is attached to those events.
 */
package com.welsalia.common.data.constants

/**
 * 基础事件
 */
object AhzyEventConstants {
    const val EVENT_INTERACTIVE_AD_FLOAT_SHOW = "interactive_ad_float_show"
    const val EVENT_INTERACTIVE_AD_FLOAT_CLICK = "interactive_ad_float_click"
    const val EVENT_INTERACTIVE_AD_INTERSTITIAL_SHOW = "interactive_ad_interstitial_show"
    const val EVENT_INTERACTIVE_AD_INTERSTITIAL_CLICK = "interactive_ad_interstitial_click"
    const val EVENT_INTERACTIVE_AD_BANNER_SHOW = "interactive_ad_banner_show"
    const val EVENT_INTERACTIVE_AD_BANNER_CLICK = "interactive_ad_banner_click"

    const val PARAMS_URL = "url"


}
