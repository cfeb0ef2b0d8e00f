/*
 * Reads bead_index (default 0) once per drawable when an instance is built, so the selection
 * matches the value saved at that moment. For example, 2 selects ic_bead_3, and 7 or more selects
 * none.
 */
package com.rainy.beads.resp

import com.bririvik.fozhu.R
import com.rainy.beads.bean.BeadThemeBean
import com.rainy.ktx.spGetInt

/**
 * 功德珠主题列表，保存的 bead_index 为选中项，末尾是一个非主题条目
 */
class BeadThemeResp {
    val theme: List<BeadThemeBean> = listOf(
        R.mipmap.ic_bead_1,
        R.mipmap.ic_bead_2,
        R.mipmap.ic_bead_3,
        R.mipmap.ic_bead_4,
        R.mipmap.ic_bead_5,
        R.mipmap.ic_bead_6,
        R.mipmap.ic_bead_7,
    ).mapIndexed { index, res ->
        BeadThemeBean(res, isSelect = index == "bead_index".spGetInt(0))
    } + BeadThemeBean(0, isLast = true)
}
