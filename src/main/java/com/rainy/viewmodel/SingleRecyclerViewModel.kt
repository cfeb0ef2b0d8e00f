/*
 * Serves lists with one item type. A single binder built from layoutId and variableId accepts
 * every item, and binding forwards to the three-argument itemBindViewHolder, which does nothing
 * unless overridden.
 */
package com.rainy.viewmodel

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.rainy.databinding.recyclerview.item.ItemBinder
import com.rainy.databinding.recyclerview.item.ItemTypeBinderBase

/**
 * 单一条目的列表
 */
abstract class SingleRecyclerViewModel<T> : RecyclerAndroidViewModel<T>() {
    /**
     * Being lazy, the abstract layoutId and variableId are first called after construction.
     */
    private val itemBinder by lazy {
        ItemBinder(listOf(object : ItemTypeBinderBase<T>(variableId(), layoutId()) {
            override fun canBinder(position: Int, item: T) = true
        }))
    }

    abstract fun layoutId(): Int

    abstract fun variableId(): Int

    open fun itemBindViewHolder(dataBinding: ViewDataBinding, pos: Int, item: T) {
    }

    override fun itemBinder(): ItemBinder<T> = itemBinder

    override val itemBindViewHolder: (ViewDataBinding, Int, T, RecyclerView.ViewHolder) -> Unit =
        { binding, position, item, _ -> itemBindViewHolder(binding, position, item) }
}
