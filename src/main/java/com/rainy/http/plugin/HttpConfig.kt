package com.rainy.http.plugin

/**
 * Its url goes straight to HttpConfig.setBaseUrl in HttpPlugin.
 */
data class HttpConfig(
    var url: String = ""
)
