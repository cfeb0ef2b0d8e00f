/*
 * One entry pairing a name with a URL string, both of them nullable.
 */
package com.rainy.beads.bean.musicbg

data class Detail(
    val name: String?,
    val url: String?
)
