package com.rainy.http.config

import java.util.HashMap

/**
 * 配置
 */
data class Config(
    var baseUrl: String = "",
    var connectTime: TimeConfig = TimeConfig(),
    var writeTime: TimeConfig = TimeConfig(),
    var readTime: TimeConfig = TimeConfig(),
    var headers: HashMap<String, String> = hashMapOf(),
    var debug: Boolean = true
)
