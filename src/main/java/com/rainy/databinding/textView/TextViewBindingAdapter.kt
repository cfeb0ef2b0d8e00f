/*
 * Appends a colored, clickable, non-underlined span to a TextView's existing text.
 */
package com.rainy.databinding.textView

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * TextView 的文字工具
 */
object TextViewBindingAdapter {

    /**
     * 追加一段可点击的彩色文字
     */
    @JvmStatic
    fun append(textView: TextView, text: String, color: Int, onClick: () -> Unit) {
        val span = SpannableString(text)
        // The span covers the whole appended text, and EXCLUSIVE_EXCLUSIVE keeps it from spreading
        // onto text added next to it.
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.append(span)
        // LinkMovementMethod routes taps to ClickableSpan.onClick; without it the span is drawn
        // but never fires.
        textView.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the pressed-state color behind the span.
        textView.highlightColor = Color.TRANSPARENT
    }
}
