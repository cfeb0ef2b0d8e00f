package com.welsalia.common.data.bean

import androidx.lifecycle.MutableLiveData

/**
 * 全局 LiveData
 */
object AhzyGlobalLiveData {
    /**
     * 当前登录的用户, null when logged out.
     */
    val oAhzyUserLiveData = UserLiveData()

    class UserLiveData : MutableLiveData<User?>() {
        // Posts, so it may be called from any thread.
        fun setUserInfo(user: User?) = postValue(user)
    }
}
