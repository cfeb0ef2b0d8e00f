/*
 * Configures the HTTP client once the privacy step has passed. afterPrivacy takes the url that
 * AppConfig.http stored and passes it, with fixed ten-unit timeouts, body logging, a CoreFactory
 * and an error handler, into HttpConfig.init. beforePrivacy does nothing.
 */
package com.rainy.core.plugin

import android.app.Application
import com.rainy.basic.AppPlugin
import com.rainy.core.manager.CoreFactory
import com.rainy.http.HttpConfig
import com.rainy.http.config.Level
import com.rainy.http.plugin.HttpConfigManager

class HttpPlugin : AppPlugin {

    override fun beforePrivacy(application: Application) {
    }

    override fun afterPrivacy(application: Application) {
        // If AppConfig.http was never called, config is null and no HTTP setup happens.
        val config = HttpConfigManager.config ?: return
        HttpConfig
            .setBaseUrl(config.url)
            .setLogLevel(Level.BODY)
            .setFactory(CoreFactory())
            .setReadTime(10)
            .setWriteTime(10)
            .setConnectTime(10)
            .setErrorHandler {
                "http failed:$it"
            }
            .setDebug(true)
            .init(application)
    }
}
