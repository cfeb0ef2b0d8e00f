/*
 * An AppConfig DSL block builds a fresh url holder and stores it in HttpConfigManager.
 */
package com.rainy.http.plugin

import com.rainy.basic.config.AppConfig

data class HttpConfig(
    var url: String = ""
)

fun AppConfig.http(action: HttpConfig.() -> Unit) {
    val config = HttpConfig()
    config.action()
    HttpConfigManager.config = config
}
