/*
 * Binding adapters forwarding detail and size layout attributes into a RankView's binding.
 */
package com.rainy.beads.ui.view

import androidx.databinding.BindingAdapter

/**
 * 描述: RankViewAdapter
 */
object RankViewAdapter {
    @BindingAdapter("detail")
    @JvmStatic
    fun RankView.setDetail(detail: String) {
        bind.setDetail(detail)
    }

    @BindingAdapter("size")
    @JvmStatic
    fun RankView.setSize(size: Long) {
        // Size is passed on as text, so 42 becomes "42".
        bind.setSize(size.toString())
    }
}
