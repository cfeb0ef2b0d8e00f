package com.rainy.beads

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.bririvik.fozhu.R
import com.rainy.beads.databinding.DialogMusicBinding
import com.rainy.beads.databinding.ItemMusicBinding
import com.rainy.beads.resp.MusicResp
import com.rainy.beads.ui.act.MusicAct
import com.rainy.beads.ui.vm.AccountVM
import com.rainy.beads.utils.PlayerUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** [UserAppTest.start] with the track list a new process has: loaded by the app once it starts. */
internal fun UserAppTest.startWithTracks(wechat: String) {
    MusicResp.musicList.clear()
    MusicResp.selectIndex = 0
    start(wechat)
    waitUntil { MusicResp.musicList.size == 5 }
}

/** Signed in as [wechat], whom the backend has made a lifetime member, as the app sees at its refresh. */
internal fun UserAppTest.member(wechat: String) {
    startWithTracks(wechat)
    assertTrue(loggedIn())
    AppTest.backend.users.single { it.nickName == wechat }.memberType = "0"
    AccountVM.autoLogin()
    waitUntil { AccountVM.isUserMember() }
}

/** The rows of the latest list dialog, opened first by [music]'s list button when given. */
internal fun AppTest.rows(music: MusicAct? = null): List<ItemMusicBinding> {
    music?.binding?.listButton?.performClick()
    val content = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)
    val list = DataBindingUtil.getBinding<DialogMusicBinding>(content.getChildAt(0))!!.recyclerView
    waitUntil { list.childCount == 5 }
    return (0 until 5).map { DataBindingUtil.getBinding<ItemMusicBinding>(list.getChildAt(it))!! }
}

internal fun title(music: MusicAct) = music.binding.nameText.text.toString()

/**
 * The one test that plays: the player is one object for the process, and once a test has ended
 * Robolectric has reset the loopers of its threads, so it plays in no later test of the class.
 */
class MusicTest : UserAppTest() {
    private val player get() = PlayerUtil.mBgPlayer

    private fun icon(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun memberPicksPlaysSeeksLoopsAndGoesOn() {
        member("listener")
        val music = openMusic()
        assertEquals("清心", title(music))
        val rows = rows(music)
        assertEquals(listOf("1.清心", "2.静心", "3.安神", "4.晨钟", "5.暮鼓"), rows.map { it.nameText.text.toString() })
        assertTrue(rows.all { it.lockImage.visibility == View.GONE })
        rows[1].root.performClick()
        assertEquals("静心", title(music))

        music.binding.forButton.performClick()
        assertEquals(R.mipmap.ic_music_one, icon(music.binding.forButton))
        music.binding.playStatusButton.performClick()
        waitUntil { player.isPlaying && music.binding.volumeBar.max == 1500 && music.binding.volumeBar.progress > 0 }
        assertEquals(R.mipmap.ic_music_pause, icon(music.binding.playStatusButton))
        assertEquals("0:1", music.binding.endTimeText.text.toString())
        music.binding.playStatusButton.performClick()
        assertEquals(R.mipmap.ic_music_play, icon(music.binding.playStatusButton))

        val bar = music.binding.volumeBar
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * 2f / 3
        val now = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.height / 2f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, bar.height / 2f, 0))
        assertTrue(bar.progress in 900..1100)
        assertEquals(bar.progress.toLong(), player.currentPosition)

        music.binding.nextButton.performClick()
        assertEquals("安神", title(music))
        assertEquals("tone_3.wav", player.currentMediaItem!!.localConfiguration!!.uri.lastPathSegment)
    }
}
