package com.welsalia.common.data.bean

/**
 * 意见反馈
 */
data class Feedback(
    val packetSha: String = "",
    val channel: String = "",
    val content: String = "",
    val deviceInfo: String = "",
    val versionCode: Int = 0,
    val phone: String? = null
)
