/*
 * Count payload with day and total values, where every field may be null.
 */
package com.rainy.beads.bean.count

data class Data(
    val apiVersion: Int?,
    val dayValue: Int?,
    val totalValue: Int?
)
