/*
 * Builds one-off HTTP requests and decodes their JSON replies with Moshi. The get, postBody and
 * postFormData factories fix the method and whether POST parameters travel as a JSON body or as
 * form fields. addParam and addHeader fill the builder's maps in chained calls. request then sends
 * through the Koin-provided SimpleRequestApi, reads the body as a string, parses it into T and
 * wraps every outcome in a Result instead of throwing.
 */
package com.welsalia.common.util

import com.welsalia.common.net.SimpleRequestApi
import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.java.KoinJavaComponent

object SimpleHttpUtil {

    /**
     * Parameters are sent as a JSON object in the request body.
     */
    fun postBody(url: String): SimpleRequest {
        return SimpleRequest(
            url,
            SimpleRequestMethod.Post,
            true,
        )
    }

    fun postFormData(url: String): SimpleRequest {
        return SimpleRequest(url, SimpleRequestMethod.Post, false)
    }

    fun get(url: String): SimpleRequest {
        return SimpleRequest(url, SimpleRequestMethod.Get)
    }

    enum class SimpleRequestMethod {
        Get,
        Post
    }

    class SimpleRequest(
        val url: String,
        val method: SimpleRequestMethod,
        val body: Boolean = false,
    ) {
        /**
         * Maps keep one value per key, so adding a key again replaces its earlier value.
         */
        var paramsMap: MutableMap<String, Any> = mutableMapOf()
        var headerMap: MutableMap<String, String> = mutableMapOf()

        fun addParam(key: String, value: Any): SimpleRequest {
            paramsMap[key] = value
            return this
        }

        fun addHeader(key: String, value: String): SimpleRequest {
            headerMap[key] = value
            return this
        }

        /**
         * The returns inside the inline runCatching lambdas leave request itself, so a send, read
         * or parse failure ends the call with Result.failure.
         */
        suspend inline fun <reified T : Any> request(): Result<T> {
            val moshi = KoinJavaComponent.inject<Moshi>(Moshi::class.java).value
            val result = kotlin.runCatching {
                val response = when (method) {
                    SimpleRequestMethod.Get -> {
                        // Here and for form posts each value is sent as its toString form, e.g. 3
                        // becomes "3".
                        KoinJavaComponent.inject<SimpleRequestApi>(SimpleRequestApi::class.java)
                            .value.get(
                                url, paramsMap.mapValues { (_, v) ->
                                    v.toString()
                                },
                                headerMap
                            )
                    }
                    else -> {
                        if (!body) {
                            KoinJavaComponent.inject<SimpleRequestApi>(
                                SimpleRequestApi::class.java
                            ).value.postFormData(
                                    url, paramsMap.mapValues { (_, v) ->
                                        v.toString()
                                    },
                                    headerMap
                                )
                        } else {
                            KoinJavaComponent.inject<SimpleRequestApi>(
                                SimpleRequestApi::class.java
                            ).value.postBody(
                                    url, moshi.adapter<MutableMap<String, Any>>(object : ParamsTypeToken() {}.type).toJson(
                                        paramsMap
                                    ).toRequestBody("application/json".toMediaTypeOrNull()),
                                    headerMap
                                )
                        }

                    }
                }
                kotlin.runCatching {
                    // use closes the body after reading it. A null body becomes a failure that
                    // carries the HTTP code and message.
                    response.body()?.use {
                        it.string()
                            ?: throw Throwable("httpCode: ${response.code()}, httpMessage: ${response.message()}, response body is null")
                    }
                        ?: throw Throwable("httpCode: ${response.code()}, httpMessage: ${response.message()}, response body is null")
                }.onFailure {
                    return Result.failure(it)
                }.getOrThrow()
            }.onFailure {
                return Result.failure(it)
            }.getOrThrow()
            return kotlin.runCatching {
                // If the JSON decodes to null, the !! throws and the getOrElse branch returns that
                // as a failure.
                return Result.success(moshi.adapter(T::class.java).fromJson(result)!!)
            }.getOrElse {
                return Result.failure(it)
            }
        }
    }
}
