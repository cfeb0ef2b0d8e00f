package com.welsalia.common.data.bean

/**
 * 微信支付调起参数
 */
data class SignMap(
    val appid: String = "",
    val partnerid: String = "",
    val prepayid: String = "",
    val nonceStr: String = "",
    val timeStamp: String = "",
    val `package`: String = "",
    val sign: String = ""
)
