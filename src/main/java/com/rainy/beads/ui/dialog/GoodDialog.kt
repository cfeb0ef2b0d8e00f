/*
 * Shows a dialog built with bindDialog on the dialog_good layout at a 0.7 width scale. It has a
 * close button and two actions: the first opens the app store through AhzyLib, and the second
 * starts FeedAct. Each path dismisses the dialog afterwards.
 */
package com.rainy.beads.ui.dialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

import androidx.fragment.app.FragmentActivity

import com.welsalia.common.AhzyLib
import com.bririvik.fozhu.R
import com.rainy.beads.databinding.DialogGoodBinding
import com.rainy.beads.ui.act.FeedAct
import com.rainy.databinding.view.ViewBindingAdapter
import com.rainy.dialog.bindDialog
import com.rainy.utils.top.startAct

class GoodDialog {
    fun show(context: FragmentActivity) {
        bindDialog<DialogGoodBinding> {
            setWidthScale(0.7f)
            setLayout(R.layout.dialog_good)
            // The action receives the binding and a nullable dialog, which is why each dismiss
            // uses a safe call.
            setAction { binding, dialog ->
                binding.imgClose.setOnClickListener {
                    dialog?.dismiss()
                }
                binding.tvFirst.apply {
                    // with(ViewBindingAdapter) brings setBgColors into scope for this TextView,
                    // giving it a left-to-right gradient between the two colors.
                    with(ViewBindingAdapter) {
                        setBgColors(intArrayOf(Color.parseColor("#FFB574"), Color.parseColor("#FA8C2D"))
                            , GradientDrawable.Orientation.LEFT_RIGHT, 23f)
                    }
                    setOnClickListener {
                        AhzyLib.gotoAppStore(context, true)
                        dialog?.dismiss()
                    }
                }
                binding.tvSecond.setOnClickListener {
                    startAct(FeedAct::class.java)
                    dialog?.dismiss()
                }
            }
        }.show(context)
    }
}
