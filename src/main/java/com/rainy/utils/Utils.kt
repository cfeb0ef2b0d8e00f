/*
 * Holds the Application used by the file-level helpers; reading app before it is set throws.
 */
package com.rainy.utils

import android.app.Application

/**
 * 全局工具：持有 Application，由程序启动时设置
 */
object Utils {
    lateinit var app: Application
}
