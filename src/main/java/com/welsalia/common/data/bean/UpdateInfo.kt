package com.welsalia.common.data.bean

/**
 * 更新信息
 */
data class UpdateInfo(
    val versionNum: Int? = null,
    val versionName: String? = null,
    val updateContent: String? = null,
    val forceUpdate: Boolean? = null,
    val useDownloadUrl: Boolean? = null,
    val downloadUrl: String? = null,
    //每日提示次数
    val tipTimesEveryday: Int? = null
)
