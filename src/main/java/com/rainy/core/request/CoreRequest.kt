/*
 * Lazily builds the shared CoreService and runs a Request through it. Each failure becomes an
 * Exception that carries HttpConfig's message.
 */
package com.rainy.core.request

import com.rainy.core.api.CoreService
import com.rainy.http.HttpConfig
import com.rainy.http.HttpManager
import com.rainy.http.request.Request
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * 按 HttpConfig 的工厂创建的网络接口
 */
val coreService: CoreService by lazy { HttpConfig.factory.create(HttpManager.retrofit) }

/**
 * 执行请求；GET 的参数拼到地址上，POST 的参数以表单提交。失败时按 HttpConfig 的错误处理给出信息
 */
suspend fun Request.execute(service: CoreService): Response<ResponseBody> = try {
    when (method) {
        Request.Method.GET -> {
            // A relative path is joined under the base path, while one starting with "/" replaces
            // it. If resolve returns null, the !! throws, and the catch below rewraps that error
            // too.
            val url = HttpManager.retrofit.baseUrl().resolve(path)!!.newBuilder().apply {
                params.forEach { (key, value) -> addQueryParameter(key, value.toString()) }
            }.build()
            service.doGet(headers, url.toString())
        }
        Request.Method.POST -> service.doPost(path, headers, params)
    }
} catch (e: Exception) {
    // The original exception is kept as the cause.
    throw Exception(HttpConfig.errorHandler(e), e)
}
