/*
 * Collects one call's method, path, headers and params. addHeader and addParam return the same
 * Request for chaining, and a repeated key replaces the earlier value.
 */
package com.rainy.http.request

/**
 * 一次请求的方法、路径、请求头与参数
 */
class Request(val method: Method, val path: String) {
    enum class Method { GET, POST }

    val headers = HashMap<String, String>()
    val params = HashMap<String, Any>()
}

/**
 * 值为 null 的头不添加
 */
fun Request.addHeader(key: String, value: String?): Request = apply {
    if (value != null) headers[key] = value
}

/**
 * 值为 null 的参数不添加
 */
fun Request.addParam(key: String, value: String?): Request = apply {
    if (value != null) params[key] = value
}
