/*
 * A vertical LinearLayout whose children come from view_setting_item. SettingItemBinding inflates
 * them into the row during construction and exposes them to SettingItemAdapter.
 */
package com.rainy.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.bririvik.fozhu.R

/**
 * Desc: 设置条目：图标、标题、右侧说明文字、箭头与底部分隔线，内容由 SettingItemAdapter 设置
 */
class SettingItem(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    /**
     * Init blocks and initializers run in declaration order, so orientation is set before
     * inflation.
     */
    val binding = SettingItemBinding(this)
}

/**
 * The inner views of a SettingItem (layout view_setting_item, merged into the item itself).
 */
class SettingItemBinding(private val root: SettingItem) : ViewBinding {

    init {
        // Passing root as the parent attaches the inflated views directly to the row.
        LayoutInflater.from(root.context).inflate(R.layout.view_setting_item, root)
    }

    /**
     * These lookups run after the init block, so the views already exist; otherwise findViewById
     * would return null and these non-null properties would throw.
     */
    val iconImage: ImageView = root.findViewById(R.id.setting_item_icon)
    val titleText: TextView = root.findViewById(R.id.setting_item_title)
    val detailText: TextView = root.findViewById(R.id.setting_item_detail)
    val arrowImage: ImageView = root.findViewById(R.id.setting_item_arrow)
    val line: View = root.findViewById(R.id.setting_item_line)

    override fun getRoot(): View = root
}
