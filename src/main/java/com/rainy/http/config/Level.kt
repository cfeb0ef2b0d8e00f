/*
 * Defines a runtime-retained annotation for marking Int log levels 1 to 4, with a helper that maps
 * each one to OkHttp's HttpLoggingInterceptor level.
 */
package com.rainy.http.config

import okhttp3.logging.HttpLoggingInterceptor

@Retention(AnnotationRetention.RUNTIME)
annotation class Level {
    companion object {
        //没有log
        const val NONE = 1
        //打印接口耗时和返回码
        const val BASIC = 2
        //打印请求/返回的head
        const val HEADERS = 3
        //打印请求/返回的body
        const val BODY = 4

        /**
         * Any value outside 1 to 4, such as 0 or 7, falls to the else branch and yields NONE, the
         * same as level 1.
         */
        fun convert(@Level level: Int): HttpLoggingInterceptor.Level {
            return when (level) {
                BASIC -> HttpLoggingInterceptor.Level.BASIC
                HEADERS -> HttpLoggingInterceptor.Level.HEADERS
                BODY -> HttpLoggingInterceptor.Level.BODY
                NONE -> HttpLoggingInterceptor.Level.NONE
                else -> HttpLoggingInterceptor.Level.NONE
            }
        }
    }
}
