/*
 * Maps layout attributes on a SettingSwitch to its views. checked and change go through the view
 * itself, which keeps states set by code apart from user toggles.
 */
package com.rainy.ui.view

import androidx.core.view.isGone
import androidx.databinding.BindingAdapter

import kotlin.jvm.JvmStatic

/**
 * Desc: SettingSwitch 的 BindingAdapter
 */
object SettingSwitchAdapter {

    @JvmStatic
    @BindingAdapter("bgColor")
    fun setBgColor(view: SettingSwitch, color: Int) {
        view.setBackgroundColor(color)
    }

    @JvmStatic
    @BindingAdapter("title")
    fun setTitle(view: SettingSwitch, title: String?) {
        view.binding.titleText.text = title
    }

    @JvmStatic
    @BindingAdapter("titleColor")
    fun setTitleColor(view: SettingSwitch, color: Int) {
        view.binding.titleText.setTextColor(color)
    }

    @JvmStatic
    @BindingAdapter("goneLine")
    fun setGoneLine(view: SettingSwitch, gone: Boolean) {
        view.binding.line.isGone = gone
    }

    /**
     * Sets the state from code; the change callback is not called for it.
     */
    @JvmStatic
    @BindingAdapter("checked")
    fun setChecked(view: SettingSwitch, checked: Boolean) {
        // This goes through SettingSwitch.setChecked rather than the inner switch, because that
        // method sets the flag that silences change.
        view.setChecked(checked)
    }

    @JvmStatic
    @BindingAdapter("change")
    fun setChange(view: SettingSwitch, change: ((Boolean) -> Unit)?) {
        // A null callback stops notifications. The order of the checked and change bindings does
        // not matter, because states set by code never invoke it.
        view.change = change
    }
}
