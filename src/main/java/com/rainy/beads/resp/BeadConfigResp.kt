/*
 * Fixed config: the background music points to a wav file bundled in the app's assets.
 */
package com.rainy.beads.resp

/**
 * 主页配置：背景音乐
 */
class BeadConfigResp {
    val bgMusic: String = "file:///android_asset/bg_music.wav"
}
