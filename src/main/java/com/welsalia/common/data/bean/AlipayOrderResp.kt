package com.welsalia.common.data.bean

/**
 * 支付宝下单结果, orderInfo goes to PayTask.payV2 as it is.
 */
data class AlipayOrderResp(
    val orderInfo: String? = null,
    val outTradeNo: String? = null
)
