@file:JvmName("HttpConfigKt")

package com.rainy.http.plugin

import com.rainy.basic.config.AppConfig

fun AppConfig.http(action: HttpConfig.() -> Unit) {
    val config = HttpConfig()
    config.action()
    // Each call replaces the stored config, so the last block wins.
    HttpConfigManager.config = config
}
