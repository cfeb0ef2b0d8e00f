package com.welsalia.common.data.bean

/**
 * 广告配置信息: status is AhzyServerConstants.AD_OPTION_APP_STATUS_ONLINE or _AUDITING.
 */
data class AdOptionInfo(
    val status: String? = null,
    val trackId: Long? = null,
    val adOptions: List<AdOption>? = null,
    val extras: Map<String, String>? = null
) {
    /**
     * operation is an AhzyAdConstants.OPERATION_* key, status "1" show / "0" hide.
     */
    data class AdOption(
        val operation: String? = null,
        val status: String? = null
    )
}
