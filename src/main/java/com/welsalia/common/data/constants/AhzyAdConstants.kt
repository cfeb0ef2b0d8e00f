/*
 * String keys naming the ad placements: splash, splash background, and interstitial, banner and
 * floating interactive ads. Alongside them are the extra keys that carry each interactive ad's
 * image and jump address, so a placement and its two extras are meant to be used together.
 */
package com.welsalia.common.data.constants

/**
 * 广告相关常量
 */
object AhzyAdConstants {
    /**
     * 广告位 开屏广告
     */
    const val OPERATION_SPLASH = "splash_ad"

    /**
     * 广告位 开屏背景广告
     */
    const val OPERATION_SPLASH_BG = "bg_splash_ad"

    /**
     * 广告位 交互广告-插屏
     */
    const val OPERATION_INTERACTIVE_AD_INTERSTITIAL = "interactive_ad_interstitial"

    /**
     * 广告位 交互广告-横幅
     */
    const val OPERATION_INTERACTIVE_AD_BANNER = "interactive_ad_banner"

    /**
     * 广告位 交互广告-浮窗
     */
    const val OPERATION_INTERACTIVE_AD_FLOAT = "interactive_ad_float"

    /**
     * 参数 交互广告-横幅-图片
     */
    const val EXTRA_INTERACTIVE_AD_BANNER_IMAGE = "interactive_ad_banner_image"

    /**
     * 参数 交互广告-横幅-跳转地址
     */
    const val EXTRA_INTERACTIVE_AD_BANNER_URL = "interactive_ad_banner_url"

    /**
     * 参数 交互广告-插屏-图片
     */
    const val EXTRA_INTERACTIVE_AD_INTERSTITIAL_IMAGE = "interactive_ad_interstitial_image"


    /**
     * 参数 交互广告-插屏-跳转地址
     */
    const val EXTRA_INTERACTIVE_AD_INTERSTITIAL_URL = "interactive_ad_interstitial_url"

    /**
     * 参数 交互广告-浮窗-图片
     */
    const val EXTRA_INTERACTIVE_AD_FLOAT_IMAGE = "interactive_ad_float_image"

    /**
     * 参数 交互广告-浮窗-跳转地址
     */
    const val EXTRA_INTERACTIVE_AD_FLOAT_URL = "interactive_ad_float_url"

    /**
     * Unlike the other extra keys, this one has no matching placement constant in this object.
     */
    const val EXTRA_GRAVITY_AD_PLAN_GOOD_GROUP_JSON = "gravity_ad_plan_good_group_json"
}
