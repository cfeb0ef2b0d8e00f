/*
 * Turns a Retrofit HTTP failure into an event that carries one readable message string.
 */
package com.welsalia.common.data.event

import retrofit2.HttpException

/**
 * Description:响应错误Event
 */
data class ResponseExceptionEvent(val msg: String) {
    companion object {
        fun getHttpExceptionEvent(httpException: HttpException): ResponseExceptionEvent {
            // Joins the status message and error body text with a newline; any missing part is
            // interpolated as "null".
            val msg =
                "${httpException.response()?.message()}\n${httpException.response()?.errorBody()?.string()}"
            return ResponseExceptionEvent(msg)
        }
    }
}
