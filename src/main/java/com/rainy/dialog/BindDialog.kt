/*
 * Builds and shows data-binding dialogs. bindDialog and bottomDialog create a DialogBuilder with a
 * gravity; bottomDialog presets full width before the caller's block runs, so the block can still
 * change it. The block sets the layout and options, and show() inflates the layout, styles the
 * window and displays the dialog. The builder only stores values until show() reads them, and each
 * show() call makes a new Dialog and a new binding.
 */
@file:JvmName("BindDialog")

package com.rainy.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.rainy.ktx.dp2px

/**
 * 居中的数据绑定弹窗
 */
fun <VB : ViewDataBinding> bindDialog(block: DialogBuilder<VB>.() -> Unit) =
    DialogBuilder<VB>(Gravity.CENTER).apply(block)

/**
 * 底部弹出的数据绑定弹窗，宽度铺满
 */
fun <VB : ViewDataBinding> bottomDialog(block: DialogBuilder<VB>.() -> Unit) =
    DialogBuilder<VB>(Gravity.BOTTOM).apply { setWidthScale(1f) }.apply(block)

class DialogBuilder<VB : ViewDataBinding>(private val gravity: Int) {
    // Stays 0 until setLayout is called; show() needs a binding layout, and its `!!` throws if
    // inflation gives no binding.
    @LayoutRes
    private var layoutId = 0
    private var radius = 10f
    private var widthScale = 0.8f
    private var canceledOnTouchOutside = true
    private var canceledOnBackPressed = true
    private var action: ((binding: VB, dialog: Dialog?) -> Unit)? = null

    fun setLayout(@LayoutRes layoutId: Int) = apply { this.layoutId = layoutId }

    /** 圆角，单位 dp */
    fun setRadius(radius: Float) = apply { this.radius = radius }

    /** 宽度占屏幕宽度的比例 */
    fun setWidthScale(scale: Float) = apply { widthScale = scale }

    fun setCanceledOnTouchOutside(cancel: Boolean) = apply { canceledOnTouchOutside = cancel }

    fun setCanceledOnBackPressed(cancel: Boolean) = apply { canceledOnBackPressed = cancel }

    fun setAction(action: (binding: VB, dialog: Dialog?) -> Unit) = apply { this.action = action }

    fun show(activity: FragmentActivity): Dialog {
        val dialog = Dialog(activity)
        val binding: VB = DataBindingUtil.inflate<VB>(LayoutInflater.from(activity), layoutId, null, false)!!
        binding.lifecycleOwner = activity
        // Children are clipped to the background's outline, so the rounded corners also trim the
        // content.
        binding.root.clipToOutline = true
        // A root with no background gets a white one. The radius is applied only to a
        // GradientDrawable: 10 dp at density 3 becomes 30 px.
        binding.root.background = binding.root.background ?: GradientDrawable().apply {
            setColor(Color.WHITE)
        }
        (binding.root.background as? GradientDrawable)?.cornerRadius = dp2px(radius)
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        dialog.setCancelable(canceledOnBackPressed)
        dialog.window?.apply {
            // A transparent window background means only the rounded root is visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(gravity)
            // Width is the screen width times widthScale, for example 1080 × 0.8 = 864 px; height
            // wraps the content.
            setLayout(
                (activity.resources.displayMetrics.widthPixels * widthScale).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // action receives the dialog before it is shown, so listeners set there apply from the
        // start.
        action?.invoke(binding, dialog)
        dialog.show()
        return dialog
    }
}
