/*
 * Builds the Retrofit client behind SimpleRequestApi on top of BaseRetrofitServiceProvider, which
 * calls the two hooks while building. It adds no call adapter factories, then adds a timeout
 * interceptor and a logging interceptor, in that order. The base URL comes from ApiEndpoint.
 */
package com.welsalia.common.net

import android.app.Application
import com.welsalia.base.net.BaseRetrofitServiceProvider
import com.welsalia.base.net.interceptor.DynamicTimeoutInterceptor
import com.welsalia.base.net.interceptor.HttpLoggingInterceptor
import com.welsalia.common.IAhzyParamsProvider
import okhttp3.OkHttpClient
import org.koin.java.KoinJavaComponent
import retrofit2.Retrofit

class AhzySimpleRequestRetrofitServiceProvider : BaseRetrofitServiceProvider() {

    override fun addCallAdapterFactories(builder: Retrofit.Builder) {}

    override fun addInterceptors(builder: OkHttpClient.Builder) {
        builder.addInterceptor(DynamicTimeoutInterceptor())

        val loggingInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.ANDROID_LOGGER)
        // The Application from Koin must implement IAhzyParamsProvider or this cast throws; debug
        // builds log full bodies and others log nothing.
        loggingInterceptor.level(if ((KoinJavaComponent.inject<Application>(Application::class.java).value as IAhzyParamsProvider).isDebug()) {
            HttpLoggingInterceptor.Level.BODY
        } else {
            HttpLoggingInterceptor.Level.NONE
        })
        builder.addInterceptor(loggingInterceptor)
    }

    fun getSimpleRequestApi(): SimpleRequestApi =
        genRetrofitClient("${ApiEndpoint.scheme}://${ApiEndpoint.host}:${ApiEndpoint.port}/")
            .create(SimpleRequestApi::class.java)
}
