/*
 * Holds the config from AppConfig.log; it stays null until that call runs.
 */
package com.rainy.log.plugin

object LogConfigManager {
    var config: LogConfig? = null
}
