/*
 * A process-wide singleton that holds the app's settings and counters as LiveData. Each field is
 * seeded from shared preferences when the object is first touched. Most fields then register an
 * observeForever callback that writes every new value back under the same key, so callers only set
 * `.value`. textEnable and showSize are not written back. showSize is the formatted text of size
 * and is refreshed through showCount.
 */
package com.rainy.beads.ui.vm

import androidx.lifecycle.MutableLiveData

import com.rainy.base.BaseViewModel
import com.rainy.ktx.spGetBoolean
import com.rainy.ktx.spGetInt
import com.rainy.ktx.spGetLong
import com.rainy.ktx.spGetString
import com.rainy.ktx.spPutBoolean
import com.rainy.ktx.spPutInt
import com.rainy.ktx.spPutLong
import com.rainy.ktx.spPutString
import com.rainy.log.KLog

object ShareVM : BaseViewModel() {
    val textEnable =
        MutableLiveData<Boolean>().apply { value = "text_enable".spGetBoolean(true) }
    val text =
        MutableLiveData<String>().apply {
            value = "text".spGetString("功德+1")
            // LiveData sends the current value to a new observer at once, so the loaded value is
            // written back once at startup.
            observeForever {
                "text".spPutString(it)
            }
        }

    val musicEnable =
        MutableLiveData<Boolean>().apply {
            value = "music_enable".spGetBoolean(true)
            observeForever {
                KLog.i("music enable:$it")
                "music_enable".spPutBoolean(it)
            }
        }
    val musicVolume =
        MutableLiveData<Int>().apply {
            value = "music_volume".spGetInt(33)
            observeForever { "music_volume".spPutInt(it) }
        }

    val autoEnable =
        MutableLiveData<Boolean>().apply {
            value = "auto".spGetBoolean(false)
            observeForever { "auto".spPutBoolean(it) }
        }

    val autoTime =
        MutableLiveData<Int>().apply {
            value = "auto_time".spGetInt(100)
            observeForever { "auto_time".spPutInt(it) }
        }
    val beadIndex =
        MutableLiveData<Int>().apply {
            value = "bead_index".spGetInt(0)
            observeForever { "bead_index".spPutInt(it) }
        }
    /**
     * This must be declared before size, because size's initializer calls showCount, which writes
     * here while the object is still being built.
     */
    val showSize =
        MutableLiveData<String>().apply { value = "" }
    val size =
        MutableLiveData<Long>().let {
            val saved = "size".spGetLong(0)
            it.value = saved
            showCount(saved)
            // Each change to size is saved and reformatted together, so showSize never lags the
            // stored count.
            it.observeForever {
                "size".spPutLong(it)
                showCount(it)
            }
            it
        }
    val todaySize =
        MutableLiveData<Long>().apply {
            value = "today_size".spGetLong(0)
            observeForever { "today_size".spPutLong(it) }
        }

    // Formats the count with K (thousand) and W (ten thousand) suffixes.
    fun showCount(count: Long) {
        // Integer division truncates, so 2500 gives "2K", 25000 gives "2W" and 999 stays "999".
        when {
            count < 1000 -> {
                showSize.value = count.toString()
            }
            count < 10000 -> {
                showSize.value = "${count / 1000}K"
            }
            else -> {
                showSize.value = "${count / 10000}W"
            }
        }
    }

}
