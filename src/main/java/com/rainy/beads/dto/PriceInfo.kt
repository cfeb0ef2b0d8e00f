/*
 * Price option whose fields all have defaults except theme, which every constructor call must
 * pass.
 */
package com.rainy.beads.dto

data class PriceInfo(
    var tips: String = "最多人选",
    var name: String = "试用版",
    var originalPrice: Double = 18.00,
    var realPrice: Double = 12.00,
    var id: Long = 0L,
    var isSelect: Boolean = false,
    var payPageCopy: String = "",
    var bottomCopy: String = "",
    var theme: Int
)
