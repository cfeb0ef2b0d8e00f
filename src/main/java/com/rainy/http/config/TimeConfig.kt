/*
 * Pairs a duration with its unit, defaulting to ten seconds.
 */
package com.rainy.http.config

import java.util.concurrent.TimeUnit

data class TimeConfig(
    var timeUnit: TimeUnit = TimeUnit.SECONDS,
    var time: Long = 10
)
