package com.welsalia.common.data.bean

/**
 * 订单状态
 */
data class OrderStatusWithOutTokenResp(
    val outTradeNo: String? = null,
    val paid: Boolean? = null,
    val goodName: String? = null
)
