/*
 * Shows a dialog with the given info text. confirmText only dismisses it, while cancelText
 * dismisses it and then runs action.
 */
package com.rainy.beads.ui.dialog

import androidx.fragment.app.FragmentActivity
import com.bririvik.fozhu.R
import com.rainy.beads.databinding.DialogExitBinding
import com.rainy.dialog.bindDialog

class ExitDialog {
    fun show(context: FragmentActivity, info: String, action: () -> Unit) {
        bindDialog<DialogExitBinding> {
            setLayout(R.layout.dialog_exit)
            setAction { binding, dialog ->
                binding.infoText.text = info
                binding.confirmText.setOnClickListener {
                    dialog?.dismiss()
                }
                binding.cancelText.setOnClickListener {
                    dialog?.dismiss()
                    action()
                }
            }
            // Touching outside or pressing back also dismisses the dialog without running action.
            setCanceledOnTouchOutside(true)
            setCanceledOnBackPressed(true)
        }.show(context)
    }
}
