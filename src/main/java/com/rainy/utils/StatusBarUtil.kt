/*
 * Makes the status bar transparent and lets content draw beneath it; assigning systemUiVisibility
 * replaces any earlier flags.
 */
package com.rainy.utils

import android.app.Activity
import android.graphics.Color
import android.view.View

/**
 * 状态栏工具
 */
object StatusBarUtil {
    /**
     * 透明状态栏，内容延伸到状态栏下
     * @param isLightContent true 时状态栏文字为浅色（适合深色页面）
     */
    fun setTransparent(activity: Activity, isLightContent: Boolean) {
        val window = activity.window
        window.statusBarColor = Color.TRANSPARENT
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // LIGHT_STATUS_BAR gives dark icons, so it is added only when the content is not light.
        if (!isLightContent) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.decorView.systemUiVisibility = flags
    }
}
