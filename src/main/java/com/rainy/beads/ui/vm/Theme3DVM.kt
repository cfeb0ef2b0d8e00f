/*
 * Backs a list of 3D bead themes loaded from BeadThemeResp and reloads it when AccountVM reports
 * membership. Clicking an unlocked item saves its position to preferences and to
 * ShareVM.beadIndex, then rebuilds the list with only that item selected. Clicking a locked item
 * starts the login-then-buy flow instead.
 */
package com.rainy.beads.ui.vm

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import com.bririvik.fozhu.R
import com.rainy.beads.bean.BeadThemeBean
import com.rainy.beads.resp.BeadThemeResp
import com.rainy.databinding.recyclerview.item.ItemTypeBinderBase
import com.rainy.ktx.spPutInt
import com.rainy.viewmodel.MultipleRecyclerViewModel

class Theme3DVM : MultipleRecyclerViewModel<BeadThemeBean>() {
    private val resp = BeadThemeResp()

    init {
        diffUpdateData(resp.get3DTheme())
        // Reload themes once membership is granted so locked items get unlocked; the observer is
        // removed when this model is cleared.
        val memberObserver = Observer<Boolean> {
            if (it) diffUpdateData(resp.get3DTheme())
        }
        AccountVM.isMember().observeForever(memberObserver)
        addCloseable { AccountVM.isMember().removeObserver(memberObserver) }
    }

    /**
     * Rows count as unchanged in content only when both selection and lock state match, so
     * toggling either marks the row as changed.
     */
    override fun diffContentHolder(oldItem: BeadThemeBean, newItem: BeadThemeBean): Boolean {
        return oldItem.isSelect == newItem.isSelect && oldItem.isLock == newItem.isLock
    }

    override fun diffItemHolder(oldItem: BeadThemeBean, newItem: BeadThemeBean): Boolean {
        // Row identity is the res field: items with equal res are treated as the same row.
        return oldItem.res == newItem.res
    }

    override fun multipleItem(list: MutableList<ItemTypeBinderBase<BeadThemeBean>>) {
        list.add(ItemOne())
    }

    override fun itemClick(pos: Int, item: BeadThemeBean) {
        super.itemClick(pos, item)
        // Items marked isLast skip lock and selection handling once the base click has run.
        if (item.isLast) return
        if (item.isLock) {
            AccountVM.loginThenBuy()
            return
        }
        // The position is stored before the list is rebuilt, e.g. clicking index 2 saves 2 and
        // sets beadIndex to 2.
        spPutInt("bead_index_3d_1", pos)
        ShareVM.beadIndex.value = pos
        val arr = data.value ?: return
        val newArr = ArrayList<BeadThemeBean>()
        // Each item is copied rather than changed in place, so the diff sees distinct old and new
        // objects; with pos 2, only the copy at index 2 gets isSelect true.
        arr.forEachIndexed { i, theme ->
            val new = theme.copy()
            new.isSelect = pos == i
            newArr.add(new)
        }
        diffUpdateData(newArr)
    }

    /**
     * Single view type: canBinder accepts every item and onBindViewHolder does nothing itself.
     */
    class ItemOne : ItemTypeBinderBase<BeadThemeBean>(10, R.layout.item_theme_3d) {
        override fun onBindViewHolder(viewDataBinding: ViewDataBinding, position: Int, data: BeadThemeBean) {
        }

        override fun canBinder(position: Int, item: BeadThemeBean): Boolean {
            return true
        }
    }
}
