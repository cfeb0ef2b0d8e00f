/*
 * Handles a track-id result by storing the id on success. If the user held the default id before
 * this call, it also queries the ad event list with the received id.
 */
package com.welsalia.common

import com.welsalia.common.util.AdOptionUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object StoreAdvertisingUserActionCallback : (Boolean, Long?) -> Unit {
    override fun invoke(success: Boolean, trackId: Long?) {
        // This is read before setUserTrackId runs, so it reflects the state prior to this result.
        val isDefaultTrackId: Boolean = AdOptionUtil.userIsDefaultTrackId()
        if (success) {
            AdOptionUtil.setUserTrackId(trackId)
        }
        if (isDefaultTrackId) {
            // This runs even when success is false, so the query may receive a null or unsaved
            // trackId.
            GlobalScope.launch { AhzyLib.queryStoreAdvertisingEventOpList(trackId) }
        }
    }
}
