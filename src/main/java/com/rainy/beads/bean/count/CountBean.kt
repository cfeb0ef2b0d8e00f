/*
 * Response wrapper with a status code, a message and a nullable count payload.
 */
package com.rainy.beads.bean.count

data class CountBean(
    val code: Int?,
    val data: Data?,
    val msg: String?
)
