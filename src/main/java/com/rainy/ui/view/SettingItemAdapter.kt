/*
 * Maps layout attributes on a SettingItem to its inner views through view.binding, one view
 * property per adapter.
 */
package com.rainy.ui.view

import androidx.annotation.DrawableRes
import androidx.core.view.isGone
import androidx.databinding.BindingAdapter

import kotlin.jvm.JvmStatic

/**
 * Desc: SettingItem 的 BindingAdapter
 */
object SettingItemAdapter {

    /**
     * JvmStatic makes these real static methods, which the data binding code calls for the
     * attributes.
     */
    @JvmStatic
    @BindingAdapter("bgColor")
    fun setBgColor(view: SettingItem, color: Int) {
        view.setBackgroundColor(color)
    }

    @JvmStatic
    @BindingAdapter("title")
    fun setTitle(view: SettingItem, title: String?) {
        // A null title clears the text.
        view.binding.titleText.text = title
    }

    @JvmStatic
    @BindingAdapter("titleColor")
    fun setTitleColor(view: SettingItem, color: Int) {
        view.binding.titleText.setTextColor(color)
    }

    @JvmStatic
    @BindingAdapter("detail")
    fun setDetail(view: SettingItem, detail: String?) {
        view.binding.detailText.text = detail
    }

    /**
     * The icon shows only once one is set; 0 hides it again.
     */
    @JvmStatic
    @BindingAdapter("icon")
    fun setIcon(view: SettingItem, @DrawableRes icon: Int) {
        // setImageResource(0) clears the image, so a previous icon does not linger while hidden.
        view.binding.iconImage.setImageResource(icon)
        view.binding.iconImage.isGone = icon == 0
    }

    /**
     * Hides the arrow on the right.
     */
    @JvmStatic
    @BindingAdapter("goneImage")
    fun setGoneImage(view: SettingItem, gone: Boolean) {
        // true hides the arrow; false shows it again.
        view.binding.arrowImage.isGone = gone
    }

    @JvmStatic
    @BindingAdapter("goneLine")
    fun setGoneLine(view: SettingItem, gone: Boolean) {
        view.binding.line.isGone = gone
    }
}
