/*
 * Creates a GET or POST Request for a path, to which headers and params are then added.
 */
package com.rainy.http

import com.rainy.http.request.Request

/**
 * 请求入口：按路径创建请求，再添加头和参数后执行
 */
object HttpUtils {
    fun get(path: String) = Request(Request.Method.GET, path)

    fun post(path: String) = Request(Request.Method.POST, path)
}
