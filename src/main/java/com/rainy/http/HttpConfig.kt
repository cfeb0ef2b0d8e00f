/*
 * Keeps the network settings in one shared object. Each setter writes into config or a field and
 * returns HttpConfig, so calls can be chained. init passes control to HttpManager, which reads
 * these values once to build its client, so settings that client uses should be made before init.
 */
package com.rainy.http

import android.app.Application
import com.rainy.core.manager.CoreFactory
import com.rainy.http.config.Config
import com.rainy.http.config.Level

/**
 * 网络配置：链式设置后 init 生效
 */
object HttpConfig {
    internal val config = Config()

    @Level
    internal var logLevel = Level.NONE
    internal var factory = CoreFactory()
    /**
     * The default returns the throwable's message, or an empty string when the throwable or its
     * message is null.
     */
    internal var errorHandler: (Throwable?) -> String = { it?.message ?: "" }

    fun setBaseUrl(url: String) = apply { config.baseUrl = url }

    fun setLogLevel(@Level level: Int) = apply { logLevel = level }

    fun setFactory(factory: CoreFactory) = apply { this.factory = factory }

    /** 单位 秒 */
    fun setReadTime(time: Int) = apply { config.readTime.time = time.toLong() }

    fun setWriteTime(time: Int) = apply { config.writeTime.time = time.toLong() }

    fun setConnectTime(time: Int) = apply { config.connectTime.time = time.toLong() }

    fun setErrorHandler(handler: (Throwable?) -> String) = apply { errorHandler = handler }

    fun setDebug(debug: Boolean) = apply { config.debug = debug }

    fun init(application: Application) {
        HttpManager.init(application)
    }
}
