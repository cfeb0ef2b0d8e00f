/*
 * Makes an Activity's or Fragment's status bar translucent and pushes a chosen root view's content
 * below it by adding the status bar height to that view's top padding. getStatusBarHeight reads
 * the height in pixels. The id and ViewBinding overloads resolve a view and hand it to the View
 * overload for the same receiver type. That overload calls QMUIStatusBarHelper.translucent and
 * then adjusts the padding.
 */
package com.welsalia.common.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

object QMUIDisplayHelperFix {

    /**
     * Tries the public android status_bar_height dimen first and falls back to reflection on the
     * internal dimen class when that id is 0. Returns 0 if the resource is missing or any step
     * throws.
     */
    @SuppressLint("PrivateApi")
    fun getStatusBarHeight(context: Context): Int {
        return kotlin.runCatching {
            val resourceId =
                context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                context.resources.getDimensionPixelSize(resourceId)
            } else {
                // Fall back to the internal dimension resource via reflection
                val clazz = Class.forName("com.android.internal.R\$dimen")
                val obj = clazz.newInstance()
                val field = clazz.getField("status_bar_height")
                // The static field's value is turned into an int id through its string form.
                val dimenId = field.get(obj).toString().toInt()
                if (dimenId > 0) {
                    return context.resources.getDimensionPixelSize(dimenId)
                } else {
                    return 0
                }
            }
        }.getOrNull() ?: 0
    }

    fun Activity.transparentStatusBar(@IdRes paddingRootId: Int) {
        transparentStatusBar(findViewById<ViewGroup>(paddingRootId))
    }

    fun Activity.transparentStatusBar(viewBinding: ViewBinding) {
        transparentStatusBar(viewBinding.root)
    }

    fun Activity.transparentStatusBar(paddingRootView: View) {
        QMUIStatusBarHelper.translucent(
            this
        )
        // Padding is added to the current value rather than set, so each repeated call pushes the
        // content down by another status bar height.
        paddingRootView.setPadding(
            paddingRootView.paddingLeft,
            paddingRootView.paddingTop + getStatusBarHeight(this),
            paddingRootView.paddingRight,
            paddingRootView.paddingBottom
        )
    }

    fun Fragment.transparentStatusBar(@IdRes paddingRootId: Int) {
        // When the fragment has no view this passes null. When the id is not found, the fragment's
        // root view is used instead.
        transparentStatusBar(view?.findViewById<ViewGroup>(paddingRootId) ?: view)
    }

    fun Fragment.transparentStatusBar(viewBinding: ViewBinding) {
        transparentStatusBar(viewBinding.root)
    }

    /**
     * requireActivity and requireContext throw if the fragment is not attached. When both the
     * argument and the fragment view are null, only the translucent step runs.
     */
    fun Fragment.transparentStatusBar(paddingRootView: View? = null) {
        QMUIStatusBarHelper.translucent(
            requireActivity()
        )
        (paddingRootView ?: view)?.apply {
            setPadding(
                paddingLeft,
                paddingTop + getStatusBarHeight(requireContext()),
                paddingRight,
                paddingBottom
            )
        }
    }
}
