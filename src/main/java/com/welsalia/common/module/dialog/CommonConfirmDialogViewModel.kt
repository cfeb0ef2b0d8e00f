/*
 * Holds the title, message, button labels and optional button colors for a two-button confirm
 * dialog. Each View-taking click handler forwards to a parameterless open hook, which does nothing
 * unless a subclass overrides it.
 */
package com.welsalia.common.module.dialog

import android.view.View

open class CommonConfirmDialogViewModel(
    val title: String? = null, val message: String? = null,
    val negativeLabel: String? = null, val positiveLabel: String? = null,
    val negativeColor: Int? = null, val positiveColor: Int? = null
) {

    fun onClickNegative(view: View) {
        onClickNegative()
    }

    open fun onClickNegative() {

    }

    fun onClickPositive(view: View) {
        onClickPositive()
    }

    open fun onClickPositive() {

    }
}
