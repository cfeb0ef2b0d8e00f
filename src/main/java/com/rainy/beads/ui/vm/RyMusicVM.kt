/*
 * Shows the shared track list from MusicResp, marking the track at MusicResp.selectIndex as
 * selected. Every track except the first is locked for non-members. The list is rebuilt at
 * start-up and again whenever membership turns true. A click on a locked track starts the purchase
 * flow. A click on an open track prepares it for playback, records it in MusicResp, and moves the
 * selection to it.
 */
package com.rainy.beads.ui.vm

import android.graphics.Color
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.bririvik.fozhu.R
import com.rainy.beads.databinding.ItemMusicBinding
import com.rainy.beads.dto.MusicDTO
import com.rainy.beads.resp.MusicResp
import com.rainy.beads.utils.PlayerUtil
import com.rainy.log.KLog
import com.rainy.viewmodel.SingleRecyclerViewModel
import kotlinx.coroutines.launch

class RyMusicVM : SingleRecyclerViewModel<MusicDTO>() {

    init {
        viewModelScope.launch {
            setList()
        }
        // When membership becomes true, the list is rebuilt so the locks are lifted. The observer is
        // removed when this model is cleared.
        val memberObserver = Observer<Boolean> {
            // A false value is ignored, so losing membership does not re-lock the tracks until the
            // list is rebuilt some other way.
            if (it) {
                setList()
            }
        }
        AccountVM.isMember().observeForever(memberObserver)
        addCloseable { AccountVM.isMember().removeObserver(memberObserver) }
    }

    private fun setList() {
        // The tracks are copied so that the selection and lock flags set below do not change the
        // shared MusicResp entries. For example, with three tracks, selectIndex 2 and a
        // non-member, the locks are false, true, true and the selections are false, false, true.
        val list = MusicResp.musicList.map { it.copy() }
        list.forEachIndexed { index, musicDTO ->
            musicDTO.isSelect = index == MusicResp.selectIndex
            if (index == 0) {
                musicDTO.isLock = false
            } else {
                musicDTO.isLock = !AccountVM.isUserMember()
            }
        }
        diffUpdateData(list)
    }

    override fun layoutId(): Int = R.layout.item_music

    override fun variableId(): Int = 8

    override fun diffContentHolder(oldItem: MusicDTO, newItem: MusicDTO): Boolean {
        // The lock state is part of content equality, so a rebuild after becoming a member redraws
        // the unlocked rows.
        return oldItem.isSelect == newItem.isSelect && oldItem.isLock == newItem.isLock
    }

    override fun diffItemHolder(oldItem: MusicDTO, newItem: MusicDTO): Boolean {
        // The url is the identity key for each row.
        return oldItem.url == newItem.url
    }

    override fun itemBindViewHolder(dataBinding: ViewDataBinding, pos: Int, item: MusicDTO) {
        if (dataBinding !is ItemMusicBinding) return
        if (item.isSelect) {
            dataBinding.nameText.setTextColor(Color.parseColor("#FFFF9B44"))
        } else {
            dataBinding.nameText.setTextColor(Color.WHITE)
        }
    }

    override fun itemClick(pos: Int, item: MusicDTO) {
        super.itemClick(pos, item)
        KLog.i("item click :${item.name}")
        // A locked click returns before playback, MusicResp or the selection is touched.
        if (item.isLock) {
            AccountVM.loginThenBuy()
            return
        }

        PlayerUtil.prepareBg(item.url)
        // The index is stored in MusicResp so that a later setList, such as on a membership
        // change, keeps this track selected.
        MusicResp.selectIndex = pos
        MusicResp.currentSelect.value = item
        val value = data.value ?: return
        val tmpList = mutableListOf<MusicDTO>()
        // The same copying rule as in setList applies, so the diff sees the selection move to pos.
        value.forEachIndexed { index, musicDTO ->
            val tmp = musicDTO.copy()
            tmp.isSelect = pos == index
            tmpList.add(tmp)
        }
        diffUpdateData(tmpList)
    }
}
