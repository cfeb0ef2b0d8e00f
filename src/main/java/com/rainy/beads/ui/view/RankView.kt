/*
 * A LinearLayout that inflates its layout through data binding and exposes that binding.
 */
package com.rainy.beads.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.bririvik.fozhu.R
import com.rainy.beads.databinding.ViewRainkBinding

/**
 * 描述: Rank view
 */
class RankView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    var bind: ViewRainkBinding

    init {
        // Passing this with attachToRoot true adds the inflated layout as this view's child.
        bind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_raink, this, true)
    }
}
