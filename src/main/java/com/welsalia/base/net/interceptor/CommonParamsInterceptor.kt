/*
 * An OkHttp interceptor that sends each outgoing request through processToHeader, which copies it
 * into a new builder and builds it again, then hands the rebuilt request on with chain.proceed.
 */
package com.welsalia.base.net.interceptor

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class CommonParamsInterceptor(private val mNetParas: Map<String, Any>) : Interceptor {

    /**
     * 构建请求
     */
    private fun buildRequest(builder: Request.Builder): Request {
        return builder.build()
    }

    /**
     * 处理Head提交方式
     *
     * @param oldRequest
     * @return 新请求
     */
    private fun processToHeader(oldRequest: Request): Request {
        val builder = oldRequest.newBuilder()
        try {
            return buildRequest(builder)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure while building is rethrown as an IOException, the type intercept
            // declares, with the original message appended.
            throw IOException("make header fail-->" + e.message)
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        request.body
        return chain.proceed(processToHeader(request))
    }
}
