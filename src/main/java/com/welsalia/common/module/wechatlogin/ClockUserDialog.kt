/*
 * Shows a two-button reminder before sign-in. Agreeing runs onAgree, and cancelling runs onCancel,
 * which does nothing unless the caller passes one.
 */
package com.welsalia.common.module.wechatlogin

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * 登录前未勾选协议时的提示：同意后继续登录
 */
class ClockUserDialog {
    fun show(activity: Activity, onCancel: () -> Unit = {}, onAgree: () -> Unit): AlertDialog =
        AlertDialog.Builder(activity)
            .setTitle("温馨提示")
            .setMessage("请阅读并同意《用户协议》和《隐私政策》后再登录")
            .setPositiveButton("同意") { _, _ -> onAgree() }
            .setNegativeButton("取消") { _, _ -> onCancel() }
            .show()
}
