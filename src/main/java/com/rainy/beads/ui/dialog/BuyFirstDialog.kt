/*
 * Shows a one-time promotional dialog, but skips it in audit mode, after it has been shown once,
 * or for members. The shown flag is written only after these checks pass, so a skipped call does
 * not use up the single showing.
 */
package com.rainy.beads.ui.dialog

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.welsalia.common.util.AdOptionUtil
import com.bririvik.fozhu.R
import com.rainy.beads.databinding.DialogBuyFirstBinding
import com.rainy.beads.ui.vm.AccountVM
import com.rainy.dialog.bindDialog
import com.rainy.ktx.spGetBoolean
import com.rainy.ktx.spPutBoolean
import com.rainy.log.KLog

class BuyFirstDialog {
    @SuppressLint("SetTextI18n")
    fun show(context: FragmentActivity, action: () -> Unit) {
        if (AdOptionUtil.appIsAuditing()) {
            KLog.i("审核模式")
            return
        }
        //只显示一次
        if (spGetBoolean("isFirstDialog", false)) {
            return
        }
        //是会员，不展示弹窗
        if (AccountVM.isUserMember()) {
            KLog.i("是会员了。不展示弹窗")
            return
        }
        //显示过一次
        spPutBoolean("isFirstDialog", true)

        bindDialog<DialogBuyFirstBinding> {
            setLayout(R.layout.dialog_buy_first)
            setRadius(0F)
            // With both of these off, the dialog closes only through cancelText or sizeText.
            setCanceledOnTouchOutside(false)
            setCanceledOnBackPressed(false)
            setAction { binding, dialog ->
                binding.root.scaleY = 0.0f
                binding.root.scaleX = 0.0f
                binding.root.animate().scaleY(1.0f).scaleX(1.0f).setDuration(500).start()
                binding.cancelText.setOnClickListener {
                    dialog?.dismiss()
                }
                binding.sizeText.setOnClickListener {
                    // Only sizeText runs action, and it runs before the dialog is dismissed.
                    action()
                    dialog?.dismiss()
                }
            }
        }.show(context)
    }
}
