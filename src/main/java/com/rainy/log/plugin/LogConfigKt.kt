@file:JvmName("LogConfigKt")

package com.rainy.log.plugin

import com.rainy.basic.config.AppConfig

fun AppConfig.log(action: LogConfig.() -> Unit) {
    val config = LogConfig()
    config.action()
    // Must run before LogPlugin.beforePrivacy, or the default prefix is used.
    LogConfigManager.config = config
}
