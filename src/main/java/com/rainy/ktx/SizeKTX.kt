/*
 * Converts dp to px using Utils.app's density; Int.dp2px rounds by adding 0.5 before truncating.
 */
@file:JvmName("SizeKTX")

package com.rainy.ktx

import com.rainy.utils.Utils

/**
 * dp 转 px
 */
fun dp2px(dp: Float): Float = dp * Utils.app.resources.displayMetrics.density

fun Int.dp2px(): Int = (dp2px(toFloat()) + 0.5f).toInt()
