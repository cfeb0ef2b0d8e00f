/*
 * Tests whether a string holds only ASCII digits.
 */
package com.rainy.utils

import java.util.regex.Pattern

/**
 * 是否是数字
 */
fun String.isNumeric(): Boolean {
    // Because of the *, an empty string also matches, while signs and decimal points such as -1 or
    // 1.5 fail.
    val pattern = Pattern.compile("[0-9]*")
    val matcher = pattern.matcher(this)
    return matcher.matches()
}
