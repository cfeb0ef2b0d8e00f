/*
 * Shows the splash layout with a translucent status bar. When the splash closes, it opens MainAct
 * on a cold start, but on a hot launch it only finishes and returns to the screen already open.
 */
package com.rainy.beads.ui.act

import android.content.Intent
import android.os.Bundle
import com.welsalia.common.module.AhzySplashActivity
import com.bririvik.fozhu.R
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class SplashAct : AhzySplashActivity() {

    override fun getPlacementId(): String = "YOUR_PLACEMENT_ID"


    /**
     * An empty list, so no ad configurations are preloaded.
     */
    override fun getMPreLoadAdConfigList(): List<PreLoadAdConfig> = listOf()

    override fun getLayoutId(): Int = R.layout.act_splash

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this@SplashAct)
    }

    override fun onSplashClosed() {
        if (!isHotLaunch) {
            startActivity(
                Intent(
                    this@SplashAct,
                    MainAct::class.java
                )
            )
        }
        finish()
    }

}
