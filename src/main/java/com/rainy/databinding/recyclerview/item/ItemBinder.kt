/*
 * Scans binders in order, and the first whose canBinder accepts the item gives the type. An item
 * that no binder accepts fails with IllegalStateException.
 */
package com.rainy.databinding.recyclerview.item

/**
 * 按数据选出条目类型；类型值即条目在列表中的下标
 */
class ItemBinder<T>(private val binders: List<ItemTypeBinderBase<T>>) {

    fun getItemViewType(position: Int, item: T): Int =
        binders.indexOfFirst { it.canBinder(position, item) }
            .also { check(it >= 0) { "no item binder for position $position" } }

    fun getBinder(viewType: Int): ItemTypeBinderBase<T> = binders[viewType]
}
