/*
 * An AppConfig DSL block builds a fresh log prefix holder and stores it in LogConfigManager.
 */
package com.rainy.log.plugin

import com.rainy.basic.config.AppConfig

data class LogConfig(
    var preFixName: String = ""
)

fun AppConfig.log(action: LogConfig.() -> Unit) {
    val config = LogConfig()
    config.action()
    LogConfigManager.config = config
}
