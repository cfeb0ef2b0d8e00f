/*
 * Holds four string keys for dynamic base URL and timeout values; each joins one shared prefix to
 * a dotted name, so all keys begin alike.
 */
package com.rainy.http.config

object DynamicHead {
    private const val BASIC_PREFIX = "Android_Rainy_Head"
    /**
     * 动态baseurl
     */
    val DYNAMIC_BASE_URL = BASIC_PREFIX + "com.rainy.moya.config.DynamicHead.baseurl"
    /**
     * 动态超时时间
     */
    val DYNAMIC_TIME_CONNECT = BASIC_PREFIX + "com.rainy.moya.config.DynamicHead.connectTime"
    val DYNAMIC_TIME_READ = BASIC_PREFIX + "com.rainy.moya.config.DynamicHead.readTime"
    val DYNAMIC_TIME_WRITE = BASIC_PREFIX + "com.rainy.moya.config.DynamicHead.writeTime"
}
