/*
 * Backs the settings screen. Three toggle callbacks write the shared ShareVM flags for text, music
 * and auto-rotation, and only the text flag is also saved under "text_enable". checkVersion passes
 * whether an update prompt is due to a callback. clickVersion either shows a toast saying the app
 * is current or runs AhzyLib's update check with true as the second argument.
 */
package com.rainy.beads.ui.vm

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.welsalia.common.AhzyLib
import com.rainy.base.BaseViewModel
import com.rainy.beads.ui.act.AboutAct
import com.rainy.beads.ui.act.FeedAct
import com.rainy.ktx.spPutBoolean
import com.rainy.utils.top.startAct
import com.rainy.utils.top.toast
import kotlinx.coroutines.launch

class SettingVM : BaseViewModel() {
    //开启播报
    val textChange: (Boolean) -> Unit = {
        ShareVM.textEnable.value = it
        spPutBoolean("text_enable", it)
    }
    //开启音乐
    val musicChange: (Boolean) -> Unit = {
        ShareVM.musicEnable.value = it
    }
    //自动转珠
    val autoChange: (Boolean) -> Unit = {
        ShareVM.autoEnable.value = it
    }

    /**
     * 获取版本是否更新
     */
    fun checkVersion(action: (Boolean) -> Unit) {
        viewModelScope.launch {
            // The action runs in viewModelScope on the main thread, and it is skipped if the model
            // is cleared first.
            action(AhzyLib.isNeedTipUpdate())
        }
    }


    /**
     * 点击关于我们
     */
    fun clickAbout() {
        startAct(AboutAct::class.java)
    }

    /**
     * 点击反馈
     */
    fun clickFeed() {
        startAct(FeedAct::class.java)
    }

    /**
     * 点击版本更新
     */
    fun clickVersion(need: Boolean, act: FragmentActivity) {
        if (!need) {
            toast("已是最新版本")
            return
        }
        viewModelScope.launch {
            AhzyLib.checkAppUpdate(act, true)
        }
    }

}
