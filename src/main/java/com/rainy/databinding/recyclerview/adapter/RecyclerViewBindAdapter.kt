/*
 * Static helper that installs or reuses a BindAdapter on a RecyclerView and pushes new callbacks
 * and items into it on each call. BindAdapter keeps its own item list, diffs each submitted list
 * against the previous one with DiffUtil and dispatches the updates. ItemBinder chooses the layout
 * and variable for each item. Every bound row gets a throttled click handler and a long-click
 * handler; both read the adapter position at the moment of the tap.
 */
package com.rainy.databinding.recyclerview.adapter

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rainy.databinding.recyclerview.item.ItemBinder

/**
 * RecyclerView 的数据绑定：每次绑定都把 data 的当前值按 diff 交给列表
 */
object RecyclerViewBindAdapter {

    @JvmStatic
    fun <T> setItemDiffHandler(
        recyclerView: RecyclerView,
        data: MutableLiveData<List<T>>?,
        itemBinder: ItemBinder<T>?,
        diffItemHolder: ((T, T) -> Boolean)?,
        diffContentHolder: ((T, T) -> Boolean)?,
        itemClick: ((Int, T) -> Unit)?,
        itemLongClick: ((Int, T) -> Unit)?,
        intervalTime: Int,
        itemBindViewHolder: ((ViewDataBinding, Int, T, RecyclerView.ViewHolder) -> Unit)?,
        itemChangePayload: ((T, T, Int) -> Any?)?,
        itemChangeBindViewHolder: ((ViewDataBinding, Int, T, List<Any>) -> Unit)?
    ) {
        // With no itemBinder nothing changes, so the list keeps its previous adapter, callbacks
        // and items.
        if (itemBinder == null) return
        // A vertical LinearLayoutManager is added only when none is set, so one set in the layout
        // or in code is kept.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
        // Reusing the existing BindAdapter lets repeated calls diff against the previous list
        // instead of resetting it. An adapter of any other type is replaced.
        @Suppress("UNCHECKED_CAST")
        val adapter = recyclerView.adapter as? BindAdapter<T> ?: BindAdapter<T>().also { recyclerView.adapter = it }
        // Every callback is overwritten on each call, nulls included, so the latest call's set is
        // the one in effect.
        adapter.itemBinder = itemBinder
        adapter.diffItemHolder = diffItemHolder
        adapter.diffContentHolder = diffContentHolder
        adapter.itemClick = itemClick
        adapter.itemLongClick = itemLongClick
        adapter.intervalTime = intervalTime
        adapter.itemBindViewHolder = itemBindViewHolder
        adapter.itemChangePayload = itemChangePayload
        adapter.itemChangeBindViewHolder = itemChangeBindViewHolder
        // The LiveData's current value is read once per call, not observed. A null LiveData or
        // value submits an empty list, which removes every row.
        adapter.submit(data?.value ?: emptyList())
    }

    class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    class BindAdapter<T> : RecyclerView.Adapter<BindingHolder>() {
        /**
         * Set by setItemDiffHandler before any submit; view types and inflation depend on it.
         */
        lateinit var itemBinder: ItemBinder<T>
        var diffItemHolder: ((T, T) -> Boolean)? = null
        var diffContentHolder: ((T, T) -> Boolean)? = null
        var itemClick: ((Int, T) -> Unit)? = null
        var itemLongClick: ((Int, T) -> Unit)? = null
        var intervalTime = 0
        var itemBindViewHolder: ((ViewDataBinding, Int, T, RecyclerView.ViewHolder) -> Unit)? = null
        var itemChangePayload: ((T, T, Int) -> Any?)? = null
        var itemChangeBindViewHolder: ((ViewDataBinding, Int, T, List<Any>) -> Unit)? = null
        private var items: List<T> = emptyList()
        /**
         * One timestamp for the whole adapter, so the interval spans rows. With intervalTime 500,
         * clicks at 0 ms on row A and 300 ms on row B fire only the first.
         */
        private var lastClickTime: Long? = null

        /**
         * items is swapped before the diff runs, so dispatched updates already see the new list.
         * The callback compares the captured old and newItems snapshots.
         */
        fun submit(newItems: List<T>) {
            val old = items
            items = newItems
            DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = old.size
                override fun getNewListSize() = newItems.size
                // Without diffItemHolder, identity falls back to equals. A data class with one
                // changed field then counts as a different item, which gives a remove plus an
                // insert rather than a change.
                override fun areItemsTheSame(oldPos: Int, newPos: Int) =
                    diffItemHolder?.invoke(old[oldPos], newItems[newPos]) ?: (old[oldPos] == newItems[newPos])

                // DiffUtil asks this only for pairs judged to be the same item; false triggers a
                // change notification carrying the payload below.
                override fun areContentsTheSame(oldPos: Int, newPos: Int) =
                    diffContentHolder?.invoke(old[oldPos], newItems[newPos]) ?: (old[oldPos] == newItems[newPos])

                // Without itemChangePayload the payload is null, so the row gets a full rebind
                // through the two-argument onBindViewHolder.
                override fun getChangePayload(oldPos: Int, newPos: Int): Any? =
                    itemChangePayload?.invoke(old[oldPos], newItems[newPos], newPos)
            }).dispatchUpdatesTo(this)
        }

        fun getItem(position: Int) = items[position]

        override fun getItemCount() = items.size

        /**
         * The view type is the index of the matching binder, so getBinder(viewType) returns that
         * same binder during creation and binding.
         */
        override fun getItemViewType(position: Int) = itemBinder.getItemViewType(position, items[position])

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
            val layoutId = itemBinder.getBinder(viewType).layoutId
            // Inflated against the parent but not attached, because RecyclerView attaches rows
            // itself; the !! throws if inflate returns null.
            return BindingHolder(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutId, parent, false)!!)
        }

        override fun onBindViewHolder(holder: BindingHolder, position: Int) {
            val item = items[position]
            // Each view type's own variableId receives the item, so different layouts can use
            // different variable names.
            holder.binding.setVariable(itemBinder.getBinder(holder.itemViewType).variableId, item)
            // the layout's bindings first, then the item binder's own touches over them
            holder.binding.executePendingBindings()
            itemBindViewHolder?.invoke(holder.binding, position, item, holder)
            // Listeners are replaced on every full bind and read bindingAdapterPosition at click
            // time, so a row moved by a later diff reports its current position and item.
            holder.itemView.setOnClickListener {
                // 间隔时间内的重复点击只算一次
                val now = SystemClock.elapsedRealtime()
                // A null lastClickTime means no earlier click, so the first click always passes.
                // An intervalTime of 0 never blocks, because the elapsed time is never negative.
                if (lastClickTime?.let { now - it < intervalTime } == true) return@setOnClickListener
                // Updated before the position check, so a click on a row being removed still
                // starts the interval.
                lastClickTime = now
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) itemClick?.invoke(pos, items[pos])
            }
            holder.itemView.setOnLongClickListener {
                val pos = holder.bindingAdapterPosition
                // Returning false leaves the long press unconsumed when no handler is set or the
                // row is gone.
                if (pos == RecyclerView.NO_POSITION || itemLongClick == null) return@setOnLongClickListener false
                itemLongClick?.invoke(pos, items[pos])
                true
            }
        }

        /**
         * Partial bind: when payloads exist and a change handler is set, only that handler runs,
         * and the listeners from the last full bind stay.
         */
        override fun onBindViewHolder(holder: BindingHolder, position: Int, payloads: MutableList<Any>) {
            val change = itemChangeBindViewHolder
            // Empty payloads, as from a null payload, or no change handler, fall back to the full
            // bind.
            if (payloads.isEmpty() || change == null) return onBindViewHolder(holder, position)
            change(holder.binding, position, items[position], payloads)
            // Applies the handler's variable changes now instead of waiting for the next frame.
            holder.binding.executePendingBindings()
        }
    }
}
