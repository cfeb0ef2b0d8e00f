/*
 * Starts the ad SDK with the app's id and key, and holds the optional global ad event listener,
 * which is null until set.
 */
package com.welsalia.topon

import android.content.Context
import com.anythink.core.api.ATSDK

object TopOnLib {

    /**
     * 全局广告回调，每个广告助手的加载、展示、点击、关闭等事件都会转发到这里
     */
    var globalCallBack: TopOnGlobalCallBack? = null

    fun init(context: Context, appId: String, appKey: String) {
        ATSDK.init(context, appId, appKey)
    }
}
