/*
 * Holds the ad configuration sent by the server and the user's track id, and answers ad switch
 * queries from them. This process-wide state stays until the next setAdOptionInfo replaces it.
 */
package com.welsalia.common.util

import com.welsalia.common.data.bean.AdOptionInfo
import com.welsalia.common.data.constants.AhzyServerConstants

/**
 * 服务器下发的广告开关与参数
 */
object AdOptionUtil {
    private var mAdOptionInfo: AdOptionInfo? = null
    private var mUserTrackId: Long? = null

    fun setAdOptionInfo(info: AdOptionInfo?) {
        mAdOptionInfo = info
        // A null config, or one without a track id, leaves the stored track id unchanged.
        info?.trackId?.let { setUserTrackId(it) }
    }

    /**
     * 开关为显示时 true；审核中或没有配置时 false
     */
    fun adIsShow(key: String): Boolean {
        if (appIsAuditing()) return false
        // Before any config is set, this returns false for every key.
        return mAdOptionInfo?.adOptions?.any {
            it.operation == key && it.status == AhzyServerConstants.AD_OPTION_APP_STATUS_SHOW
        } == true
    }

    fun appIsAuditing(): Boolean = mAdOptionInfo?.status == AhzyServerConstants.AD_OPTION_APP_STATUS_AUDITING

    fun extraValue(key: String): String? = mAdOptionInfo?.extras?.get(key)

    fun setUserTrackId(trackId: Long?) {
        mUserTrackId = trackId
    }

    /**
     * 还没有归因到广告的用户（没有 track id）
     */
    fun userIsDefaultTrackId(): Boolean = mUserTrackId == null
}
