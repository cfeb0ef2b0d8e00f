@file:JvmName("Base64KTX")

package com.welsalia.common.util

import android.util.Base64

/**
 * 文本的 Base64（无换行）
 */
fun base64(text: String): String = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)
