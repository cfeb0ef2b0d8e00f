/*
 * Handles two main-screen effects: a text that rises and fades, and stepping the bead list forward
 * by one item. MainViewController writes lastIndex after scrolling, so the next step starts from
 * the last visible item.
 */
package com.rainy.beads.ui.vc

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rainy.beads.ui.vm.ShareVM

class MainAnim {

    private fun createTextView(viewGroup: ViewGroup): TextView {
        return TextView(viewGroup.context).apply {
            text = ShareVM.text.value
            this.setTextSize(22f)
            this.setTextColor(Color.WHITE)
            this.gravity = Gravity.CENTER_VERTICAL
            this.alpha = 1f
            this.translationY = 0f
        }
    }

    fun showTextViewAnim(viewGroup: ViewGroup) {
            // Only an explicit false turns the text off; a null value still shows it.
            if (ShareVM.textEnable.value == false) return
            val tv = createTextView(viewGroup)
            viewGroup.addView(tv)
            // Moves up 400 px and fades out over 1000 ms with acceleration, then removes itself so
            // finished views don't pile up.
            tv.animate()
                .translationY(-400f)
                .setInterpolator(AccelerateInterpolator())
                .withEndAction { viewGroup.removeView(tv) }
                .alpha(0f)
                .setDuration(1000)
                .start()
    }

    var lastIndex = 0
    fun smoothScrollToPosition(recyclerView: RecyclerView) {
        // Prefix increment: if the last visible index is 5, this scrolls to 6 and stores 6.
        recyclerView.smoothScrollToPosition(++lastIndex)
    }
}
