/*
 * Gives a LinearLayoutManager whose smooth scrolls run at an adjustable pace.
 * smoothScrollToPosition builds a LinearSmoothScroller that reads moveSpeedPerInch at scroll time
 * and takes its direction from this manager.
 */
package com.rainy.beads.ui.adapter

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class ScrollLinearLayoutManager(private var context: Context) : LinearLayoutManager(context) {
    /**
     * Scaled by setSpeedSlow and divided by screen density to give milliseconds per pixel, so a
     * larger value scrolls slower.
     */
    private var moveSpeedPerInch = 25f

    fun setSpeedSlow(factor:Float) {
        // Calls multiply, so repeated calls compound: 25 × 0.05 gives 1.25.
        moveSpeedPerInch *= factor
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(recyclerView.context) {

            //返回：滑过1px时经历的时间(ms)。
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // At density 2.0 with a value of 1.25 this returns 0.625 ms per pixel.
                return moveSpeedPerInch / displayMetrics.density
            }

            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                return this@ScrollLinearLayoutManager.computeScrollVectorForPosition(
                    targetPosition
                )
            }
        }
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
