/*
 * Holds two ExoPlayer instances that live as long as the app. One loops background music from a
 * URL, with its volume tied to ShareVM.musicVolume. The other plays short click sounds from the
 * assets. prepareBg must load a source before startBg has anything to play, and startBg and
 * pauseBg act only when the playing state calls for it.
 */
package com.rainy.beads.utils

import android.net.Uri
import android.text.TextUtils

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.rainy.beads.ui.vm.ShareVM
import com.rainy.log.KLog
import com.rainy.utils.Utils

object PlayerUtil {
    val mBgPlayer = ExoPlayer.Builder(Utils.app).build()

    private var mClickPlayer = ExoPlayer.Builder(Utils.app).build()

    fun prepareBg(url:String){
        if (TextUtils.isEmpty(url)){
            return
        }
        mBgPlayer.apply {
            stop()
            setMediaItem(MediaItem.fromUri(Uri.parse(url)))
            // musicVolume is divided by 100, so 80 becomes 0.8; the !! throws if it has no value
            // yet.
            volume = ShareVM.musicVolume.value!!.toFloat() / 100
            setRepeatMode(Player.REPEAT_MODE_ALL)
            prepare()
        }
        // Keeps the volume in step with later musicVolume changes; each call registers another
        // observer.
        ShareVM.musicVolume.observeForever { mBgPlayer.volume = it.toFloat() / 100 }
    }

    fun startBg(){
        mBgPlayer.apply {
            if (isPlaying){
                return
            }
            KLog.i("play")
            play()
        }
    }

    fun pauseBg(){
        mBgPlayer.apply {
            if (isPlaying){
                pause()
            }
        }
    }

    /**
     * Name of the asset loaded into mClickPlayer; it starts empty, so the first call always loads
     * its sound.
     */
    private var mLastName: String? = ""

    @Synchronized
    private fun playFromName(name:String){
        if (name != mLastName){
            mClickPlayer.setMediaItem(MediaItem.fromUri(Uri.parse("file:///android_asset/$name")))
            mClickPlayer.prepare()
            mLastName = name
        }
        // A click that arrives while the sound is still playing is dropped rather than restarting
        // it.
        if (mClickPlayer.isPlaying){
            return
        }
        // A sound that has played to its end starts again from the beginning.
        if (mClickPlayer.playbackState == Player.STATE_ENDED) mClickPlayer.seekTo(0)
        mClickPlayer.play()
    }

    fun play(){
        playFromName("click_0.wav")
    }
}
