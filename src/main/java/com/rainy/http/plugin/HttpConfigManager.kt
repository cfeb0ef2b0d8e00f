/*
 * Holds the config from AppConfig.http; it stays null until that call runs.
 */
package com.rainy.http.plugin

object HttpConfigManager {
    var config: HttpConfig? = null
}
