/*
 * Constants shared with the server: the Basic authorization header value, login type names, app
 * status values, good and member types, HTTP result codes, a switch name and shield rule types.
 * Most values are strings, and comparisons against server fields must match them exactly.
 */
package com.welsalia.common.data.constants

/**
 * 和服务器交互相关常量
 */
object AhzyServerConstants {
    /**
     * 授权码 "Basic "
     */
    const val AUTHORIZATION_BASIC_AUTH = "Basic <BASIC_AUTH_CREDENTIALS>"

    const val LOGIN_TYPE_QQ = "QQ"
    const val LOGIN_TYPE_PHONE = "PHONE"
    const val LOGIN_TYPE_WECHAT = "WECHAT"
    const val LOGIN_TYPE_DEVICE_NUM = "DEVICE_NUM"

    //应用状态
    const val AD_OPTION_APP_STATUS_ONLINE = "ONLINE"
    const val AD_OPTION_APP_STATUS_AUDITING = "AUDITING"
    /**
     * The hide and show values are the digit strings "0" and "1", not numbers, unlike the
     * word-valued statuses above.
     */
    const val AD_OPTION_APP_STATUS_HIDE = "0"
    const val AD_OPTION_APP_STATUS_SHOW = "1"

    //商品类型
    const val GOOD_TYPE_BUY_DURATION = "BUY_DURATION"
    const val GOOD_TYPE_BUY_COUNT = "BUY_COUNT"
    const val GOOD_TYPE_SINGLE_USE = "SINGLE_USE"

    //会员类型
    const val GOOD_MEMBER_TYPE_FOREVER = "0"
    const val GOOD_MEMBER_TYPE_DAY = "1"
    const val GOOD_MEMBER_TYPE_MONTH = "2"
    const val GOOD_MEMBER_TYPE_YEAR = "3"
    const val GOOD_MEMBER_TYPE_COUNT = "4"
    const val GOOD_MEMBER_TYPE_SINGLE_USE = "5"

    //请求结果码
    const val HTTP_CODE_TOKEN_INVALID = 401
    //accessToken 过期
    const val HTTP_CODE_TOKEN_NEED_REFRESH = 424

    //开关切换
    //打开第三方应用商店指定应用的评论页面
    const val SWITCHER_GOTO_APPSTORE_COMMENT = "goto_appstore_comment"

    //屏蔽规则类型
    const val SHIELD_TYPE_USB = "usb"
    const val SHIELD_TYPE_USB_MODE = "usbConnectionMode"
    const val SHIELD_TYPE_SIMULATOR = "simulator"
    const val SHIELD_TYPE_VPN = "vpnFront"
    const val SHIELD_TYPE_PRIVACY_POLICY_TIME = "privacyPolicyViewTime"
    const val SHIELD_TYPE_PRIVACY_POLICY = "privacyPolicy"

}
