@file:JvmName("TimberKTX")

package com.welsalia.common.util

import timber.log.Timber

/**
 * 记录一条带调用栈的错误日志
 */
fun Timber.Forest.es(msg: String) = e(Throwable(msg), msg)
