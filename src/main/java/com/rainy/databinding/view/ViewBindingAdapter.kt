/*
 * View helpers that replace the background with a GradientDrawable for rounded, stroked or
 * gradient looks, switch visibility, and throttle clicks. Only radius, gone and visible are
 * binding adapters; the rest are plain static extensions.
 */
package com.rainy.databinding.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.view.View
import androidx.databinding.BindingAdapter
import com.rainy.ktx.dp2px

/**
 * View 的通用绑定：圆角、描边、渐变背景、显示隐藏与防重复点击。圆角与描边宽度单位为 dp，radiusAll 为 px
 */
object ViewBindingAdapter {

    /**
     * 圆角背景，保留原背景色
     */
    @JvmStatic
    @BindingAdapter("radius")
    fun View.radius(radius: Float) {
        // An existing GradientDrawable is reused. Otherwise a new one copies a ColorDrawable's
        // color, and any other background, such as an image, is dropped.
        val color = (background as? ColorDrawable)?.color
        val drawable = background as? GradientDrawable ?: GradientDrawable().also { bg ->
            color?.let { bg.setColor(it) }
        }
        drawable.cornerRadius = dp2px(radius)
        background = drawable
        // Also clips child views to the rounded outline.
        clipToOutline = true
    }

    @JvmStatic
    fun View.stroke(bgColor: String, radius: Float, strokeWidth: Int, strokeColor: String) {
        // Strings go through Color.parseColor, which accepts forms such as "#RRGGBB" and throws
        // IllegalArgumentException on anything it cannot parse.
        stroke(Color.parseColor(bgColor), radius, strokeWidth, Color.parseColor(strokeColor))
    }

    @JvmStatic
    fun View.stroke(bgColor: Int, radius: Float, strokeWidth: Int, strokeColor: Int) {
        background = GradientDrawable().apply {
            setColor(bgColor)
            cornerRadius = dp2px(radius)
            // toInt truncates dp2px's result, so a fractional pixel width rounds down.
            setStroke(dp2px(strokeWidth.toFloat()).toInt(), strokeColor)
        }
    }

    /**
     * 四个角分别设置圆角：左上、右上、右下、左下
     */
    @JvmStatic
    fun View.radiusAll(color: Int, topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        background = GradientDrawable().apply {
            setColor(color)
            // Each corner takes two equal values, x and y radius, in the order GradientDrawable
            // expects.
            cornerRadii = floatArrayOf(
                topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft
            )
        }
    }

    @JvmStatic
    fun View.setBgColors(colors: IntArray, orientation: GradientDrawable.Orientation, radius: Float) {
        background = GradientDrawable(orientation, colors).apply { cornerRadius = dp2px(radius) }
    }

    @JvmStatic
    @BindingAdapter("gone")
    fun View.gone(gone: Boolean) {
        // gone and visible are inverses of each other; neither one ever sets INVISIBLE.
        visibility = if (gone) View.GONE else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter("visible")
    fun View.visible(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 防重复点击：间隔内（默认 500 毫秒）的再次点击不响应
     */
    @JvmStatic
    fun View.throttleClick(listener: View.OnClickListener?, time: Long?) {
        if (listener == null) return setOnClickListener(null)
        // Captured once per call, so each listener set through here keeps its own interval and
        // starts out unblocked.
        var lastTime: Long? = null
        setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            // With time null, 500 ms applies. Clicks at 0, 300 and 600 ms fire at 0 and 600,
            // because a blocked click does not move lastTime.
            if (lastTime?.let { now - it < (time ?: 500L) } == true) return@setOnClickListener
            lastTime = now
            listener.onClick(it)
        }
    }
}
