package com.welsalia.common.net

object NetConfig {

    //成功状态码
    const val RESPONSE_CODE_SUCCESS = 200

    //未知错误 状态码
    const val RESPONSE_CODE_UNKNOWN_ERROR = 404


    /**
     * 消息头 app id
     * value： appId
     */
    const val HEADER_APP_ID = "appId"


    /**
     * 消息头 配置的消息
     */
    const val HEADER_CONTENT = "content"


    /**
     * 消息头 时间戳
     */
    const val HEADER_TIMESTAMP = "timeStamp"

    /**
     * 消息头 user token
     */
    const val HEADER_AUTHORIZATION = "Authorization"

    /**
     * This shared mutable map starts with Authorization mapped to null, so any edit or
     * reassignment affects every reader.
     */
    var COMMON_HEADERS: MutableMap<String, Any?> = mutableMapOf(
        HEADER_AUTHORIZATION to null,
    )


}
