/*
 * Mutable app settings that default to debug mode on the test channel.
 */
package com.rainy.basic.config

data class AppConfig(
    var isDebug: Boolean = true,
    var channel: String = "test"
)
