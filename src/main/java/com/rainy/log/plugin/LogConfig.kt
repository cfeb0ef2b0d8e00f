package com.rainy.log.plugin

/**
 * Its default prefix matches LogPlugin's fallback when no config exists.
 */
data class LogConfig(
    var preFixName: String = ""
)
