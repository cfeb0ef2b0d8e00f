/*
 * Shared string constants used across the app: public preference keys, distribution channel names,
 * device brand names, app-store and third-party package names, an encryption IV, and action names
 * for uploaded statistics. All values are compile-time strings, so any comparison against them is
 * exact and case-sensitive.
 */
package com.welsalia.common.data.constants

/**
 * 常量
 */
object AhzyCommonConstants {
    /**
     * These public preference key strings differ from every private key in AhzySpHelper, so
     * storing them in the same file does not overwrite those entries.
     */
    const val SP_AD_SHOW_COUNT = "sp_ad_show_count"
    const val SP_PRIVACY_POLICY_LINK = "sp_privacy_policy_link"
    const val SP_VIP_GOOD_COUNT_DOWN_START_TIME = "sp_vip_good_count_down_start_time"
    const val SP_USER_IS_AUDITOR = "sp_user_is_auditor"

    /**
     * 渠道
     */
    const val CHANNEL_TEST = "test"
    /**
     * Channel values are all lowercase, while the brand values below are uppercase, so compared
     * values must be cased to match.
     */
    const val CHANNEL_QQ = "qq"
    const val CHANNEL_HUAWEI = "huawei"
    const val CHANNEL_BAIDU = "baidu"
    const val CHANNEL_OPPO = "oppo"
    const val CHANNEL_XIAOMI = "xiaomi"
    const val CHANNEL_VIVO = "vivo"
    const val CHANNEL_HONOR = "honor"

    const val AD_OPTION_UPLOAD_LOG = "upload_log"

    /**
     * 加密相关
     */
    const val DEVICE_NUM_ENCRYPT_IV = "732jdsH3hsh39lnV"

    /**
     * 手机品牌
     */
    const val BRAND_HUAWEI = "HUAWEI"
    /**
     * Brand values are uppercase, so a brand string read at runtime has to be upper-cased before
     * an exact comparison.
     */
    const val BRAND_XIAOMI = "XIAOMI"
    const val BRAND_OPPO = "OPPO"
    const val BRAND_VIVO = "VIVO"
    const val BRAND_HONOR = "HONOR"
    const val BRAND_ONEPLUS = "ONEPLUS"
    const val BRAND_REALME = "REALME"
    const val BRAND_REDMI = "REDMI"


    /**
     * 应用商店
     */
    const val PACKAGE_NAME_QQ_STORE = "com.tencent.android.qqdownloader"
    const val PACKAGE_NAME_HUAWEI_STORE = "com.huawei.appmarket"
    const val PACKAGE_NAME_BAIDU_STORE = "com.baidu.appsearch"
    const val PACKAGE_NAME_OPPO_STORE = "com.oppo.market"
    const val PACKAGE_NAME_OPPO_STORE_NEW = "com.heytap.market"
    const val PACKAGE_NAME_XIAOMI_STORE = "com.xiaomi.market"
    const val PACKAGE_NAME_VIVO_STORE = "com.bbk.appstore"

    /**
     * 三方app
     */
    const val PACKAGE_NAME_ALIPAY = "com.eg.android.AlipayGphone"


    /**
     * 统计上传相关
     */
    //微信登录
    const val STATISTICS_ACTION_WECHAT_LOGIN = "wechat_login"
    const val STATISTICS_ACTION_QQ_LOGIN = "qq_login"
    const val STATISTICS_ACTION_PHONT_CODE_LOGIN = "qq_code_login"
    const val STATISTICS_ACTION_PHONT_AUTO_LOGIN = "qq_auto_login"
    const val STATISTICS_ACTION_DEVICE_NUM_LOGIN = "device_num_login"
    //微信支付
    const val STATISTICS_ACTION_WEPAY = "wepay"
    //支付宝支付
    const val STATISTICS_ACTION_ALIPAY = "alipay"

    //支付宝签约
    const val STATISTICS_ACTION_ALIPAY_SIGN = "alipay_sign"
}
