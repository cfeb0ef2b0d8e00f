/*
 * Keeps the offset between server and device clocks so callers can estimate server time.
 * setServerTime saves the offset in memory and persists it, and getServerTime uses the in-memory
 * value or, failing that, the persisted one.
 */
package com.welsalia.common.net

import android.app.Application
import com.welsalia.base.ktx.spGetLong
import com.welsalia.base.ktx.spPutApply
import org.koin.java.KoinJavaComponent

object ServerTimeUtil {

    /**
     * 服务器与本地的时间差值（毫秒）
     */
    private var mDiffTime: Long? = null

    /**
     * Read once, on first use, and 0 when nothing is stored.
     */
    private val mSpDiffTime: Long by lazy {
        KoinJavaComponent.get<Application>(Application::class.java).spGetLong(SP_DIFF_TIME, 0)
    }

    fun getServerTime(): Long = System.currentTimeMillis() + (mDiffTime ?: mSpDiffTime)

    fun setServerTime(time: Long) {
        // A server time of 1000 with a local time of 400 gives an offset of 600.
        mDiffTime = time - System.currentTimeMillis()
        KoinJavaComponent.get<Application>(Application::class.java).spPutApply(SP_DIFF_TIME, mDiffTime!!)
    }

    fun hasDiffTime() = mDiffTime != null

    private const val SP_DIFF_TIME = "sp_diff_time"
}
