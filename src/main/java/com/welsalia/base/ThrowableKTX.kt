@file:JvmName("ThrowableKTX")

package com.welsalia.base

import com.welsalia.base.net.exception.RetrofitException
import java.io.IOException
import retrofit2.HttpException

/**
 * 把异常转成给用户看的提示
 */
fun toShowMsg(t: Throwable): String? = when (t) {
    is RetrofitException -> t.commonResponse?.msg ?: t.message
    is HttpException -> "服务器异常(${t.code()})"
    is IOException -> "网络连接失败，请检查网络"
    else -> t.message
}
