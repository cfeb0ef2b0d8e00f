/*
 * Loads the list of price options once, when the model is created, and shows each option in a
 * recycler list through one of two row layouts, picked by the option's theme. When the list
 * arrives, its first entry is passed to actionItemClick and the list is diffed into the adapter.
 * actionItemClick only receives that first entry if the callback is already set at that point. A
 * click marks exactly one option as selected by rebuilding the list from copies, then notifies
 * actionItemClick again.
 */
package com.rainy.beads.ui.vm

import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import com.bririvik.fozhu.R
import com.rainy.beads.databinding.ItemPriceBinding
import com.rainy.beads.databinding.ItemPriceDoubleBinding
import com.rainy.beads.dto.PriceInfo
import com.rainy.beads.resp.PriceResp
import com.rainy.databinding.recyclerview.item.ItemTypeBinderBase
import com.rainy.databinding.view.ViewBindingAdapter.gone
import com.rainy.databinding.view.ViewBindingAdapter.radiusAll
import com.rainy.databinding.view.ViewBindingAdapter.stroke
import com.rainy.databinding.view.ViewBindingAdapter.visible
import com.rainy.ktx.dp2px
import com.rainy.viewmodel.MultipleRecyclerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PriceVM : MultipleRecyclerViewModel<PriceInfo>() {

    companion object {

        const val TYPE_MORE = 1
        /**
         * The two theme values checked by ItemOne and ItemTwo; an option whose theme is neither
         * matches no binder here.
         */
        const val TYPE_DOUBLE = TYPE_MORE + 1
    }

    private val resp = PriceResp()
    var actionItemClick: ((PriceInfo) -> Unit)? = null

    init {
        viewModelScope.launch {
            // A null result ends the load silently and leaves the list as it was.
            val list = resp.getPayInfo()
            ?: return@launch
            withContext(Dispatchers.Main) {
                // An empty list is neither reported nor shown, so the first-item callback never
                // gets an index out of range.
                if (list.isEmpty()) {
                    return@withContext
                }
                actionItemClick?.invoke(list[0])
                diffUpdateData(list)
            }
        }
    }

    override fun multipleItem(list: MutableList<ItemTypeBinderBase<PriceInfo>>) {
        list.add(ItemOne())
        list.add(ItemTwo())
    }

    override fun diffContentHolder(oldItem: PriceInfo, newItem: PriceInfo): Boolean {
        // Only isSelect and name are compared, so a same-named option whose other fields change
        // counts as unchanged content.
        return oldItem.isSelect == newItem.isSelect && oldItem.name == newItem.name
    }

    override fun diffItemHolder(oldItem: PriceInfo, newItem: PriceInfo): Boolean {
        // The name is the identity key, so two options with the same name are treated as the same
        // row.
        return oldItem.name == newItem.name
    }

    override fun itemClick(pos: Int, item: PriceInfo) {
        super.itemClick(pos, item)
        actionItemClick?.invoke(item)
        val value = data.value ?: return
        val tmpList = mutableListOf<PriceInfo>()
        // Each option is copied before its flag is set, so the old and new lists hold different
        // objects and the diff can see the change. For example, a click at pos 1 in a three-item
        // list gives selections false, true, false.
        value.forEachIndexed { index, priceInfo ->
            val tmp = priceInfo.copy()
            tmp.isSelect = pos == index
            tmpList.add(tmp)
        }
        diffUpdateData(tmpList)
    }

    class ItemOne : ItemTypeBinderBase<PriceInfo>(16, R.layout.item_price) {

        override fun canBinder(position: Int, data: PriceInfo): Boolean {
            // Binds options whose theme is TYPE_MORE (1).
            return data.theme == TYPE_MORE
        }

        override fun onBindViewHolder(
            viewDataBinding: ViewDataBinding,
            position: Int,
            data: PriceInfo
        ) {
            // Rows whose binding is not of this layout's type are left untouched.
            if (viewDataBinding !is ItemPriceBinding) return
            setUI(viewDataBinding, data)
        }

        private fun setUI(dataBinding: ItemPriceBinding, item: PriceInfo) {
            dataBinding.originalPriceText.text = "￥${item.originalPrice}"
            if (item.isSelect) {
                // The selected option gets a coloured one-pixel-width border and a highlighted
                // price. An unselected option gets border colour 0, which is fully transparent.
                dataBinding.container.stroke(0, 10f, 1, Color.parseColor("#F5DF97"))
                dataBinding.realPriceText.setTextColor(Color.parseColor("#FFC401"))
            } else {
                dataBinding.container.stroke(0, 10f, 1, 0)
                dataBinding.realPriceText.setTextColor(Color.parseColor("#A3A3A3"))
            }
            (dataBinding.originalPriceText.paint).flags = Paint.STRIKE_THRU_TEXT_FLAG

            // A null or empty tip hides the tip view. Otherwise the view is shown with a coloured
            // background and rounded corners, two of whose four radius arguments are 2dp.
            if (TextUtils.isEmpty(item.tips)) {
                dataBinding.tipsText.gone(true)
            } else {
                dataBinding.tipsText.visible(true)
                dataBinding.tipsText.radiusAll(
                    Color.parseColor("#FF9D00"),
                    dp2px(2f),
                    0f,
                    dp2px(2f),
                    0f
                )
            }
        }
    }

    class ItemTwo : ItemTypeBinderBase<PriceInfo>(16, R.layout.item_price_double) {
        override fun canBinder(position: Int, data: PriceInfo): Boolean {
            // Binds options whose theme is TYPE_DOUBLE (2). It uses the same selection and tip
            // rules as ItemOne, with a different tip colour.
            return data.theme == TYPE_DOUBLE
        }

        override fun onBindViewHolder(
            viewDataBinding: ViewDataBinding,
            position: Int,
            data: PriceInfo
        ) {
            if (viewDataBinding !is ItemPriceDoubleBinding) return
            setUI(viewDataBinding, data)
        }

        private fun setUI(dataBinding: ItemPriceDoubleBinding, item: PriceInfo) {
            dataBinding.originalPriceText.text = "￥${item.originalPrice}"
            if (item.isSelect) {
                dataBinding.container.stroke(0, 10f, 1, Color.parseColor("#F5DF97"))
                dataBinding.realPriceText.setTextColor(Color.parseColor("#FFC401"))
            } else {
                dataBinding.container.stroke(0, 10f, 1, 0)
                dataBinding.realPriceText.setTextColor(Color.parseColor("#A3A3A3"))
            }
            (dataBinding.originalPriceText.paint).flags = Paint.STRIKE_THRU_TEXT_FLAG
            if (TextUtils.isEmpty(item.tips)) {
                dataBinding.tipsText.gone(true)
            } else {
                dataBinding.tipsText.visible(true)
                dataBinding.tipsText.radiusAll(
                    Color.parseColor("#FFF4463D"),
                    dp2px(2f),
                    0f,
                    dp2px(2f),
                    0f
                )
            }
        }
    }
}
