package com.welsalia.common.data.bean

/**
 * 微信下单结果
 */
data class WePayOrderResp(
    val signMap: SignMap = SignMap(),
    val outTradeNo: String = ""
)
