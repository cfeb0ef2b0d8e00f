/*
 * Wraps the whole text in a ClickableSpan that opens the url in a viewing app on tap. The text is
 * drawn in the given colour without an underline.
 */
package span

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * 可点击的链接文字，点击用浏览器打开地址
 */
object LinkSpanBuilder {
    fun build(context: Context, text: String, url: String, color: Int?): CharSequence =
        SpannableString(text).apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The intent sets no NEW_TASK flag, so callers pass an Activity context, as
                    // PrivacyAgreementDialog does.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }

                override fun updateDrawState(ds: TextPaint) {
                    // A null colour falls back to the fixed default colour.
                    ds.color = color ?: Color.parseColor("#FF9B44")
                    ds.isUnderlineText = false
                }
            }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
}
