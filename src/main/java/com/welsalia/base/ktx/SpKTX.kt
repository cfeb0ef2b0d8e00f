@file:JvmName("SpKTX")

package com.welsalia.base.ktx

import android.content.Context

private fun Context.sp() = getSharedPreferences("welsalia_sp", Context.MODE_PRIVATE)

fun Context.spGetLong(key: String, default: Long): Long = sp().getLong(key, default)

fun Context.spPutApply(key: String, value: Long) = sp().edit().putLong(key, value).apply()
