package com.rainy.beads.bean

/**
 * 一款功德珠主题；isLast 为列表末尾的非主题条目
 */
data class BeadThemeBean(
    val res: Int,
    var isSelect: Boolean = false,
    var isLock: Boolean = false,
    val isLast: Boolean = false
)
