/*
 * Drives the main screen. When it is created, it prepares background music from the bead config
 * and links playback to the shared musicEnable flag, so toggling that flag in settings starts or
 * pauses the music. checkVersion asks AhzyLib whether an update prompt is due; if so, it raises
 * isShowRed and runs the update check. The other methods reset the shared size counter, open
 * settings, or map a theme index to an image resource.
 */
package com.rainy.beads.ui.vm

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.welsalia.common.AhzyLib
import com.welsalia.common.module.base.AhzyViewModel
import com.rainy.beads.resp.BeadConfigResp
import com.rainy.beads.resp.BeadThemeResp
import com.rainy.beads.ui.act.SettingAct
import com.rainy.beads.utils.PlayerUtil
import com.rainy.log.KLog
import com.rainy.utils.top.startAct
import kotlinx.coroutines.launch

class MainVM(app: Application) : AhzyViewModel(app) {
    private val resp = BeadThemeResp()
    private val beadResp = BeadConfigResp()
    private val playerUtil by lazy { PlayerUtil }
    val isShowRed = MutableLiveData<Boolean>().apply { value = false }

    init {
        // Runs once for each model instance, so each instance prepares and subscribes only one
        // time.
        playMusic()
    }

    private fun playMusic() {
        beadResp.bgMusic.also { bg ->
            KLog.i("bg music:$bg")
            // The track is prepared before the observer is registered, because registering
            // delivers the current flag at once and may call startBg.
            playerUtil.prepareBg(bg)
        }
        // With no lifecycle owner, this fires on every musicEnable change and also delivers the
        // current value as soon as it is registered. It is removed when this model is cleared.
        val musicObserver = Observer<Boolean> {
            KLog.i("bg enable:$it")
            if (it) playerUtil.startBg() else playerUtil.pauseBg()
        }
        ShareVM.musicEnable.observeForever(musicObserver)
        addCloseable { ShareVM.musicEnable.removeObserver(musicObserver) }
    }

    /**
     * 版本更新
     */
    fun checkVersion(context: FragmentActivity) {
        viewModelScope.launch {
            AhzyLib.isNeedTipUpdate().also {
                KLog.i("is need tip update:$it")
                // When no prompt is due, isShowRed keeps its initial false and no update check
                // runs.
                if (!it) return@also
                isShowRed.value = true
                AhzyLib.checkAppUpdate(context)
            }
        }
    }

    /**
     * 清空
     */
    fun clickClear() {
        // Every observer of ShareVM.size receives 0.
        ShareVM.size.value = 0L
    }

    /**
     * 打开设置
     */
    fun clickToSetting() {
        startAct(SettingAct::class.java)
    }

    /**
     * 获取图片res
     */
    fun getBead(index: Int): Int = resp.theme[index].res
}
