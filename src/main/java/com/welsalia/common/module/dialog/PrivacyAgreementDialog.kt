/*
 * Builds and shows the first-launch agreement dialog, whose message embeds two tappable links.
 * Agreeing runs the caller's callback and refusing finishes the host activity. The dialog cannot
 * be cancelled, so the user must press one of the two buttons.
 */
package com.welsalia.common.module.dialog

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.welsalia.common.util.AgreementLinks
import span.LinkSpanBuilder

/**
 * 首次启动的用户协议与隐私政策弹窗：同意后继续，不同意则退出
 */
class PrivacyAgreementDialog(private val activity: Activity, private val onAgree: () -> Unit) {

    fun show(): AlertDialog {
        val message = SpannableStringBuilder("欢迎使用！请您在使用前仔细阅读")
            .append(LinkSpanBuilder.build(activity, "《用户协议》", AgreementLinks.userAgreement(), null))
            .append("和")
            .append(LinkSpanBuilder.build(activity, "《隐私政策》", AgreementLinks.privacyPolicy(), null))
            .append("，点击“同意”即表示您已阅读并同意上述条款。")
        val dialog = AlertDialog.Builder(activity)
            .setTitle("用户协议和隐私政策")
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("同意") { _, _ -> onAgree() }
            .setNegativeButton("不同意") { _, _ -> activity.finish() }
            .create()
        dialog.show()
        // The links only respond to taps once the message view has a LinkMovementMethod. That view
        // is only found after show(), which is why this line comes after it.
        dialog.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
        return dialog
    }
}
