/*
 * Reads and writes one private SharedPreferences file, "rainy_sp", which is looked up through
 * Utils.app on every access, so Utils.app must be set first. Writes use apply(), which updates
 * memory at once and saves to disk in the background.
 */
@file:JvmName("SpKTX")

package com.rainy.ktx

import android.content.Context
import android.content.SharedPreferences
import com.rainy.utils.Utils

/**
 * 偏好存储：每个值都有 key 在前的顶层写法和 "key".spXxx(...) 的扩展写法，两者读写同一个文件
 */
private val sp: SharedPreferences
    get() = Utils.app.getSharedPreferences("rainy_sp", Context.MODE_PRIVATE)

fun spGetString(key: String): String? = sp.getString(key, null)

/**
 * The elvis turns the nullable platform result into a non-null String; a missing key already
 * yields default.
 */
fun spGetString(key: String, default: String): String = sp.getString(key, default) ?: default

/**
 * Without JvmName, this and the key-first overload would both compile to static methods taking two
 * Strings and clash.
 */
@JvmName("spGetStringOf")
fun String.spGetString(default: String): String = spGetString(this, default)

fun spPutString(key: String, value: String) = sp.edit().putString(key, value).apply()

@JvmName("spPutStringOf")
fun String.spPutString(value: String) = spPutString(this, value)

fun spGetBoolean(key: String, default: Boolean): Boolean = sp.getBoolean(key, default)

@JvmName("spGetBooleanOf")
fun String.spGetBoolean(default: Boolean): Boolean = spGetBoolean(this, default)

fun spPutBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

@JvmName("spPutBooleanOf")
fun String.spPutBoolean(value: Boolean) = spPutBoolean(this, value)

fun spGetInt(key: String, default: Int): Int = sp.getInt(key, default)

@JvmName("spGetIntOf")
fun String.spGetInt(default: Int): Int = spGetInt(this, default)

fun spPutInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

@JvmName("spPutIntOf")
fun String.spPutInt(value: Int) = spPutInt(this, value)

/**
 * Long has only the receiver form, so there is no JVM name clash to resolve.
 */
fun String.spGetLong(default: Long): Long = sp.getLong(this, default)

fun String.spPutLong(value: Long) = sp.edit().putLong(this, value).apply()

fun spRemove(key: String) = sp.edit().remove(key).apply()
