package com.welsalia.common.data.bean

import androidx.lifecycle.MutableLiveData

/**
 * 用户信息
 *
 * mType is one of AhzyServerConstants.GOOD_MEMBER_TYPE_*; expireTime reads "yyyy-MM-dd HH:mm:ss".
 */
data class User(
    val id: Long? = null,
    var nickName: String = "",
    var avatarUrl: String = "",
    val token: String? = null,
    //会员是否有效
    val mStatus: Boolean = false,
    val mType: String? = null,
    //会员是否已过期
    val mExpireStatus: Boolean? = null,
    val expireTime: String? = null
) {
    /**
     * 登录方式, only kept in memory: Moshi skips transient fields.
     */
    @Transient
    val loginType: MutableLiveData<String> = MutableLiveData()
}
