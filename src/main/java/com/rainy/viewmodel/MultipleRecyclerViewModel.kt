/*
 * Serves lists with several item types. A subclass registers binders in multipleItem, ItemBinder
 * wraps them, and each bind is routed to the binder for the holder's view type.
 */
package com.rainy.viewmodel

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.rainy.databinding.recyclerview.item.ItemBinder
import com.rainy.databinding.recyclerview.item.ItemTypeBinderBase

/**
 * 多种条目的列表：multipleItem 中加入的第一个能绑定该数据的条目类型负责它
 */
abstract class MultipleRecyclerViewModel<T> : RecyclerAndroidViewModel<T>() {
    /**
     * Being lazy, multipleItem runs once, on first use after construction, when the subclass's own
     * fields are ready.
     */
    private val binders by lazy { mutableListOf<ItemTypeBinderBase<T>>().also { multipleItem(it) } }
    private val itemBinder by lazy { ItemBinder(binders) }

    abstract fun multipleItem(list: MutableList<ItemTypeBinderBase<T>>)

    override fun itemBinder(): ItemBinder<T> = itemBinder

    override val itemBindViewHolder: (ViewDataBinding, Int, T, RecyclerView.ViewHolder) -> Unit =
        { binding, position, item, holder ->
            itemBinder.getBinder(holder.itemViewType).onBindViewHolder(binding, position, item, holder)
        }
}
