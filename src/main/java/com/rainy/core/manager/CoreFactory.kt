/*
 * Default CoreService factory; it is open so a subclass can build the service differently.
 */
package com.rainy.core.manager

import com.rainy.core.api.CoreService
import retrofit2.Retrofit

/**
 * 由 Retrofit 创建网络接口
 */
open class CoreFactory {
    open fun create(retrofit: Retrofit): CoreService = retrofit.create(CoreService::class.java)
}
