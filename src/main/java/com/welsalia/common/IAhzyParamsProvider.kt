/*
 * Holds the app-level settings the library reads from the Application; signStoreType is
 * StoreType.ERMA unless an implementer overrides it.
 */
package com.welsalia.common

import com.welsalia.common.data.bean.StoreType

interface IAhzyParamsProvider {
    val topOnAppId: String
    val topOnAppKey: String
    val packetSha: String
    val versionCode: Int
    val isDebug: Boolean
    val signStoreType: StoreType?
        get() = StoreType.ERMA
}
