/*
 * By default the ViewHolder variant drops the holder and calls the three-argument hook, which is
 * empty. A subclass that overrides the four-argument version skips that hook unless it calls
 * super.
 */
package com.rainy.databinding.recyclerview.item

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * 一种条目：布局、数据变量 id，以及它能绑定哪些数据。
 * 子类按需重写三参或带 ViewHolder 的四参 onBindViewHolder
 */
abstract class ItemTypeBinderBase<T>(val variableId: Int, @LayoutRes val layoutId: Int) {

    abstract fun canBinder(position: Int, item: T): Boolean

    open fun onBindViewHolder(viewDataBinding: ViewDataBinding, position: Int, data: T) {
    }

    open fun onBindViewHolder(
        viewDataBinding: ViewDataBinding,
        position: Int,
        data: T,
        viewHolder: RecyclerView.ViewHolder
    ) {
        onBindViewHolder(viewDataBinding, position, data)
    }
}
