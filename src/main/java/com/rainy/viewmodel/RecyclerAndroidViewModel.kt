/*
 * Gathers what the list adapter needs. data holds the list, and function-typed properties forward
 * to overridable methods for diffing, clicks and binding. Optional hooks stay null when unused.
 */
package com.rainy.viewmodel

import android.os.Looper
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.rainy.base.BaseViewModel
import com.rainy.databinding.recyclerview.item.ItemBinder

/**
 * 列表 ViewModel：数据与列表绑定所需的各项处理，交给 RecyclerViewBindAdapter
 */
abstract class RecyclerAndroidViewModel<T> : BaseViewModel() {
    val data = MutableLiveData<List<T>>()

    /** 条目点击的最小间隔，毫秒 */
    open val intervalTime = 500

    /**
     * Inside the lambda, the two-argument call resolves to the member function rather than this
     * property, so it does not recurse.
     */
    val diffItemHolder: (T, T) -> Boolean = { oldItem, newItem -> diffItemHolder(oldItem, newItem) }
    val diffContentHolder: (T, T) -> Boolean = { oldItem, newItem -> diffContentHolder(oldItem, newItem) }
    val itemClick: (Int, T) -> Unit = { pos, item -> itemClick(pos, item) }
    open val itemLongClick: ((Int, T) -> Unit)? = null
    abstract val itemBindViewHolder: (ViewDataBinding, Int, T, RecyclerView.ViewHolder) -> Unit
    open val itemChangePayload: ((T, T, Int) -> Any?)? = null
    open val itemChangeBindViewHolder: ((ViewDataBinding, Int, T, List<Any>) -> Unit)? = null

    abstract fun itemBinder(): ItemBinder<T>

    abstract fun diffItemHolder(oldItem: T, newItem: T): Boolean

    abstract fun diffContentHolder(oldItem: T, newItem: T): Boolean

    open fun itemClick(pos: Int, item: T) {
    }

    /**
     * 更新列表，列表按 diff 刷新
     */
    fun diffUpdateData(list: List<T>) {
        // setValue works only on the main thread. Elsewhere, postValue hands the list over, and
        // several quick posts may deliver only the last list.
        if (Looper.myLooper() == Looper.getMainLooper()) data.value = list else data.postValue(list)
    }
}
