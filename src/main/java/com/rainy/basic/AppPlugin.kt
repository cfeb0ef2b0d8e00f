/*
 * Startup plugin contract: hooks required before and after privacy consent; isInit defaults to
 * true and config ignores its argument.
 */
package com.rainy.basic

import android.app.Application

import com.rainy.basic.config.AppConfig

/**
 * 程序启动时的插件扩展接口：
 * 隐私协议前后分别初始化，并可接收程序配置
 */
interface AppPlugin {

    fun isInit(application: Application): Boolean = true

    fun beforePrivacy(application: Application)

    fun afterPrivacy(application: Application)

    fun config(config: AppConfig) {}
}
