/*
 * Statistics settings with defaults: a 60,000 ms gap, 100 per upload (1 to 200), 1,000 for
 * maxCountOfLive, crash closing on and device info off. The IntRange bounds are lint checks only,
 * and statisticsHelper has no default.
 */
package com.welsalia.statistics

import androidx.annotation.IntRange

data class StatisticsConfig(
    @IntRange(from = 1)
    val gapMillSeconds: Long = 60_000,
    @IntRange(from = 1, to = 200)
    val maxCountOfUpload: Int = 100,
    @IntRange(from = 1)
    val maxCountOfLive: Int = 1000,
    val isNeedCloseActivityWhenCrash: Boolean = true,
    val isNeedDeviceInfo: Boolean = false,
    val statisticsHelper: IStatisticsHelper,
)
