/*
 * Response wrapper with a code, a message and a mutable, nullable list of Data groups.
 */
package com.rainy.beads.bean.musicbg

data class MusicBgBean(
    val code: Int?,
    var data: List<Data>?,
    val msg: String?
)
