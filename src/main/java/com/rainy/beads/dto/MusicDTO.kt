/*
 * Mutable item pairing a name and URL with select and lock flags, both false by default.
 */
package com.rainy.beads.dto

data class MusicDTO(
    var name: String,
    var url: String,
    var isSelect: Boolean = false,
    var isLock: Boolean = false
)
