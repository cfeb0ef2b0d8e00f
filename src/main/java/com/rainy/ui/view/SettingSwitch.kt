package com.rainy.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding

import com.bririvik.fozhu.R

/**
 * Desc: 设置开关：标题、开关与底部分隔线，内容由 SettingSwitchAdapter 设置
 */
class SettingSwitch(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    val binding = SettingSwitchBinding(this)

    /**
     * Called with the new state when the user toggles the switch, not when [setChecked] sets it.
     */
    var change: ((Boolean) -> Unit)? = null

    private var checkingFromCode = false

    init {
        binding.switchView.setOnCheckedChangeListener { _, isChecked ->
            if (!checkingFromCode) change?.invoke(isChecked)
        }
    }

    fun setChecked(checked: Boolean) {
        checkingFromCode = true
        binding.switchView.isChecked = checked
        checkingFromCode = false
    }
}

/**
 * The inner views of a SettingSwitch (layout view_setting_switch, merged into the switch row itself).
 */
class SettingSwitchBinding(private val root: SettingSwitch) : ViewBinding {

    init {
        LayoutInflater.from(root.context).inflate(R.layout.view_setting_switch, root)
    }

    val titleText: TextView = root.findViewById(R.id.setting_switch_title)
    val switchView: SwitchCompat = root.findViewById(R.id.setting_switch)
    val line: View = root.findViewById(R.id.setting_switch_line)

    override fun getRoot(): View = root
}
