/*
 * Shows the bead themes from BeadThemeResp in a list with two row layouts: one for normal themes
 * and one for the final entry. Clicking a normal theme saves its position in ShareVM.beadIndex,
 * which is persisted. It then rebuilds the list so only that row has isSelect set, and passes the
 * new list to diffUpdateData. Rows count as the same item when their res matches, and only a
 * change in isSelect counts as new content.
 */
package com.rainy.beads.ui.vm

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.bririvik.fozhu.R
import com.rainy.beads.bean.BeadThemeBean
import com.rainy.beads.resp.BeadThemeResp
import com.rainy.databinding.recyclerview.item.ItemTypeBinderBase
import com.rainy.viewmodel.MultipleRecyclerViewModel

class ThemeVM : MultipleRecyclerViewModel<BeadThemeBean>() {
    private val resp = BeadThemeResp()

    init {
        diffUpdateData(resp.theme)
    }

    override fun multipleItem(list: MutableList<ItemTypeBinderBase<BeadThemeBean>>) {
        list.add(ItemOne())
        list.add(ItemEnd())
    }

    override fun diffContentHolder(oldItem: BeadThemeBean, newItem: BeadThemeBean): Boolean {
        return oldItem.isSelect == newItem.isSelect
    }

    override fun diffItemHolder(oldItem: BeadThemeBean, newItem: BeadThemeBean): Boolean =
        oldItem.res == newItem.res

    override fun itemClick(pos: Int, item: BeadThemeBean) {
        super.itemClick(pos, item)
        // The final entry is not a theme, so it is never selected.
        if (item.isLast) return
        ShareVM.beadIndex.value = pos
        val value = data.value ?: return
        val list = ArrayList<BeadThemeBean>()
        value.forEachIndexed { index, beadThemeBean ->
            list.add(beadThemeBean.copy().apply {
                isSelect = pos == index
            })
        }
        diffUpdateData(list)
    }

    class ItemOne : ItemTypeBinderBase<BeadThemeBean>(8, R.layout.item_theme_1) {
        override fun onBindViewHolder(
            viewDataBinding: ViewDataBinding,
            position: Int,
            data: BeadThemeBean,
            viewHolder: RecyclerView.ViewHolder
        ) {
        }

        /**
         * This is the exact opposite of ItemEnd's check, so every row matches exactly one layout.
         */
        override fun canBinder(position: Int, item: BeadThemeBean): Boolean = !item.isLast
    }

    class ItemEnd : ItemTypeBinderBase<BeadThemeBean>(8, R.layout.item_theme_2) {
        override fun onBindViewHolder(
            viewDataBinding: ViewDataBinding,
            position: Int,
            data: BeadThemeBean,
            viewHolder: RecyclerView.ViewHolder
        ) {
        }

        override fun canBinder(position: Int, item: BeadThemeBean): Boolean = item.isLast

    }
}
