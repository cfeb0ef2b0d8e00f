package com.welsalia.common.data.bean

/**
 * 下单请求
 */
data class PayOrderReq(
    val channel: String? = null,
    val orderId: String? = null,
    val productId: String? = null,
    val orderType: String? = null,
    val amount: Double = 0.0,
    val goodName: String = "",
    val packetSha: String = "",
    val reducedSwitch: Boolean? = null,
    val goodId: Long? = null
)
