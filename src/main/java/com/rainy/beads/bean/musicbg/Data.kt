/*
 * A titled group holding a nullable list of Detail name and URL entries.
 */
package com.rainy.beads.bean.musicbg

data class Data(
    val detail: List<Detail>?,
    val title: String?
)
