package com.welsalia.common.data.bean

/**
 * 商品信息, memberType is one of AhzyServerConstants.GOOD_MEMBER_TYPE_*.
 */
data class GoodInfo(
    val id: Long = 0,
    val name: String? = null,
    //角标文案
    val angleCopy: String? = null,
    val originalPrice: Double? = null,
    val realPrice: Double = 0.0,
    val payPageCopy: String? = null,
    val bottomCopy: String? = null,
    val memberType: String? = null,
    val groupId: String? = null
)
