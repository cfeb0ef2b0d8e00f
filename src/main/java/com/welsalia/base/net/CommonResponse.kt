package com.welsalia.base.net

/**
 * 服务器的统一返回：code 为 200 时 data 有效
 */
data class CommonResponse<T>(
    val code: Int = 0,
    val msg: String? = null,
    val data: T? = null
)
