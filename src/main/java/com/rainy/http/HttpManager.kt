/*
 * Builds the HTTP stack from HttpConfig. init reads the configured timeouts, adds a logging
 * interceptor only in debug mode, and stores a Retrofit tied to the base URL and that client.
 * Reading retrofit before init throws, and each later init replaces it.
 */
package com.rainy.http

import android.app.Application
import com.google.gson.Gson
import com.rainy.http.config.Level
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

/**
 * 持有 Gson 与按 HttpConfig 建好的 Retrofit
 */
object HttpManager {
    val gson = Gson()

    lateinit var retrofit: Retrofit
        private set

    fun init(application: Application) {
        val config = HttpConfig.config
        val client = OkHttpClient.Builder()
            .connectTimeout(config.connectTime.time, config.connectTime.timeUnit)
            .readTimeout(config.readTime.time, config.readTime.timeUnit)
            .writeTimeout(config.writeTime.time, config.writeTime.timeUnit)
            .apply {
                if (config.debug) {
                    addInterceptor(HttpLoggingInterceptor().setLevel(Level.convert(HttpConfig.logLevel)))
                }
            }
            .build()
        // Retrofit's builder throws IllegalArgumentException when baseUrl is not a valid HTTP URL.
        retrofit = Retrofit.Builder().baseUrl(config.baseUrl).client(client).build()
    }
}
