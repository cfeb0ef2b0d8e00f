/*
 * Handles taps on the about screen: two methods open the user agreement or privacy policy in a web
 * page with a title, and the third copies a support email address to the clipboard and confirms it
 * with a short toast.
 */
package com.rainy.beads.ui.vm

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import com.welsalia.common.util.AgreementLinks
import com.rainy.base.BaseViewModel
import com.rainy.utils.Utils
import com.rainy.utils.startWebAct

class AboutVM : BaseViewModel() {

    /**
     * 用户协议
     */
    fun clickUser() {
        startWebAct(AgreementLinks.userAgreement(), "用户协议")
    }

    /**
     * 隐私政策
     */
    fun clickPrivacy() {
        startWebAct(AgreementLinks.privacyPolicy(), "隐私政策")
    }

    /**
     * 点击邮箱
     */
    fun clickEmail() {
        val cmb = Utils.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copying replaces the current primary clip, and pasting yields this plain-text address.
        cmb.setPrimaryClip(ClipData.newPlainText("code", "support@mail.example"))
        Toast.makeText(Utils.app, "已复制邮箱地址", Toast.LENGTH_SHORT).show()
    }
}
