package com.welsalia.common

import com.welsalia.common.net.AhzyApi
import com.welsalia.statistics.StatisticsLib
import com.welsalia.statistics.db.entity.StatisticsEntity
import org.koin.java.KoinJavaComponent

/**
 * Passes each entry to StatisticsLib.withStatisticsHelper, then uploads the whole list through the
 * Koin-injected AhzyApi with the app's channel. Any Throwable, including a failed injection, ends
 * the call silently.
 */
suspend fun uploadStatistics(list: List<StatisticsEntity>, ahzyApplication: AhzyApplication) {
    try {
        val ahzyApi: AhzyApi = KoinJavaComponent.inject<AhzyApi>(AhzyApi::class.java).value

        list.forEach {
            StatisticsLib.withStatisticsHelper(it)
        }

        ahzyApi.uploadStatistics(
            list,
            AhzyLib.getUmengChannel(ahzyApplication)
        )
    } catch (e: Throwable) {
        // 上传失败时忽略
    }
}
