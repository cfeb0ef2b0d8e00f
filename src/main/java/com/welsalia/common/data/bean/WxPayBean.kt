package com.welsalia.common.data.bean

/**
 * 交给微信插件的支付参数
 */
data class WxPayBean(
    val appid: String = "",
    val partnerid: String = "",
    val prepayid: String = "",
    val nonceStr: String = "",
    val timeStamp: String = "",
    val `package`: String = "",
    val sign: String = ""
)
