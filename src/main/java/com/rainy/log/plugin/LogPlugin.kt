/*
 * Sets up KLog before the privacy step with a fixed level, file size, retention and tag, taking
 * only the file prefix from LogConfigManager.
 */
package com.rainy.log.plugin

import android.app.Application
import com.rainy.basic.AppPlugin
import com.rainy.log.KLog
import com.rainy.log.mode.LogLevel

class LogPlugin : AppPlugin {
    override fun beforePrivacy(application: Application) {
        // AppConfig.log must run before this, or the prefix falls back to an empty string.
        KLog.create(application)
            .setLogLevel(LogLevel.INFO)
            .setMaxFileSize(1)
            .setDiskLogEnable(true)
            .setConsoleLogEnable(true)
            .setPreFixName(LogConfigManager.config?.preFixName ?: "")
            .setTagPreName("RAINY_TAG")
            .setKeepDays(10)
            .init()
    }

    override fun afterPrivacy(application: Application) {
    }
}
