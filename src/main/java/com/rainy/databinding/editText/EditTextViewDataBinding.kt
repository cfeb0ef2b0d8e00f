/*
 * Lets a layout pass a lambda that takes a String through the android:addTextChangedListener
 * attribute. The adapter wraps it in a TextWatcher and calls it with the whole text after every
 * change.
 */
package com.rainy.databinding.editText

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import androidx.databinding.BindingAdapter

import kotlin.jvm.JvmStatic

/**
 * Desc: EditText的BindingAdapter
 */
object EditTextViewDataBinding {

    private const val TAG = "EditTextViewDataBinding"

    @JvmStatic
    @BindingAdapter("android:addTextChangedListener")
    fun EditText.addChangedListener(
        action: (text: String) -> Unit
    ) {
        // Every binding adds another watcher; this code never removes an earlier one.
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                // s is nullable, and calling toString on null gives the text "null".
                action(s.toString())
            }

            // Only afterTextChanged is used; the other two callbacks are left empty.
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

        })
    }
}
