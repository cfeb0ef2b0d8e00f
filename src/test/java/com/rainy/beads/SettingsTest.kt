/*
 * Drives the settings screen opened from the main screen's gear and checks that each setting
 * reaches ShareVM, the player and the main screen, and is saved to preferences. gear and back move
 * both activities through their lifecycles by hand: the main screen is paused and stopped while
 * settings is built from the intent it started, then settings is destroyed and main is restarted.
 * Every settings controller is kept so close() can destroy those still alive before closeMains
 * runs. Which bead the main screen shows is read from the Glide tag on its first image.
 */
package com.rainy.beads

import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import androidx.lifecycle.Observer
import com.bririvik.fozhu.R
import com.rainy.beads.ui.act.AboutAct
import com.rainy.beads.ui.act.FeedAct
import com.rainy.beads.ui.act.MainAct
import com.rainy.beads.ui.act.SettingAct
import com.rainy.beads.ui.vm.ShareVM
import com.rainy.beads.utils.PlayerUtil
import com.rainy.ktx.spGetBoolean
import com.rainy.ktx.spGetInt
import com.rainy.ktx.spGetString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

class SettingsTest : AppTest() {
    /**
     * Settings screens in the order gear opened them; back always works on the last one.
     */
    private val openSettings = mutableListOf<ActivityController<SettingAct>>()

    @Before
    fun defaults() = shareVMDefaults()

    @After
    fun close() {
        // Screens that back() has already destroyed are skipped.
        openSettings.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        closeMains()
    }

    /** The gear of the main screen, which then goes to the background. */
    private fun gear(main: ActivityController<MainAct>): SettingAct {
        main.get().mViewBinding.imgSetting.performClick()
        // Robolectric only records the started intent, so the activity is built from it here by
        // hand.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SettingAct::class.java.name, intent.component!!.className)
        // Main goes to the background as it would when settings covers it.
        main.pause().stop()
        val settings = Robolectric.buildActivity(SettingAct::class.java, intent).setup()
        openSettings += settings
        idleFor(100)
        return settings.get()
    }

    /** The back arrow of the settings screen: the main screen comes back. */
    private fun back(main: ActivityController<MainAct>) {
        val settings = openSettings.last()
        settings.get().binding.imgBack.performClick()
        // isFinishing shows the arrow called finish; the controller then destroys it, and main
        // runs restart, start and resume as when it comes back to the front.
        assertTrue(settings.get().isFinishing)
        settings.pause().stop().destroy()
        main.restart().start().resume()
        idleFor(100)
    }

    /** A finger dragged along the bar from its left end to [fraction] of its width. */
    private fun SeekBar.drag(fraction: Float) {
        // All three events share the down time t, with move and up 20 and 40 ms later; the drag
        // starts at x 0, so the progress it reaches also depends on the bar's padding, and tests
        // therefore read the bar's own progress back.
        val t = SystemClock.uptimeMillis()
        val y = height / 2f
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, y, 0))
        dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, width * fraction, y, 0))
        dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, width * fraction, y, 0))
    }

    private val MainAct.bead: String
        get() {
            // Glide stores its target on the image under glide_custom_view_target_tag; the
            // target's string holds "model=<resource id>,", which tells which bead drawable was
            // asked for.
            val image = (mViewBinding.recyclerView.getChildAt(0) as ViewGroup).getChildAt(0) as ImageView
            return image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString()
        }

    @Test
    fun eachSettingReachesTheMainScreenAndIsSaved() {
        val mainC = openMain()
        val main = mainC.get()
        // With no saved index the main screen shows ic_bead_1.
        assertTrue(main.bead.contains("model=${R.mipmap.ic_bead_1},"))
        var b = gear(mainC).binding
        assertTrue(b.settingSwitchMusicEnable.binding.switchView.isChecked)
        // Turning music off has to clear ShareVM.musicEnable and stop playWhenReady on the shared
        // player.
        b.settingSwitchMusicEnable.binding.switchView.performClick()
        assertEquals(false, ShareVM.musicEnable.value)
        assertFalse(PlayerUtil.mBgPlayer.playWhenReady)
        (b.root.withText("功德+1") as EditText).setText("南无阿弥陀佛")
        assertEquals("南无阿弥陀佛", ShareVM.text.value)
        b.progressBarMusicVolume.drag(0.75f)
        val volume = b.progressBarMusicVolume.progress
        // The value has to differ from 33, so it comes from the drag and not from a value set
        // earlier.
        assertNotEquals(33, volume)
        assertEquals(volume, ShareVM.musicVolume.value)
        // The player's volume is the progress over 100, e.g. 75 gives 0.75.
        assertEquals(volume / 100f, PlayerUtil.mBgPlayer.volume, 0.001f)
        // Adapter position 2 gives beadIndex 2, which maps to ic_bead_3 because index 0 is
        // ic_bead_1.
        b.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(2, ShareVM.beadIndex.value)
        idleFor(100)
        assertEquals(listOf(false, false, true), b.themeViewModel!!.data.value!!.take(3).map { it.isSelect })
        back(mainC)
        assertTrue(main.bead.contains("model=${R.mipmap.ic_bead_3},"))
        main.tapStrip()
        // A tap on the strip shows the floating text in fl with the new words.
        assertEquals("南无阿弥陀佛", main.mViewBinding.fl.withText("南无阿弥陀佛").let { (it as android.widget.TextView).text })

        b = gear(mainC).binding
        b.settingSwitchTextEnable.binding.switchView.performClick()
        assertEquals(false, ShareVM.textEnable.value)
        b.root.withText("意见反馈").tap()
        assertEquals(FeedAct::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        b.root.withText("关于我们").tap()
        assertEquals(AboutAct::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        back(mainC)
        // Waits 2000 ms so that fl holds only what the next counted tap adds, and with text turned
        // off that is nothing.
        idleFor(2000)
        tapCounted(main)
        assertEquals(0, main.mViewBinding.fl.childCount) // no floating text

        // saved: the preferences the next start reads them from, and a new settings screen's theme list
        assertEquals("南无阿弥陀佛", spGetString("text", ""))
        // Each default is the opposite of the expected value, so a missing key fails the check.
        assertFalse(spGetBoolean("text_enable", true))
        assertFalse(spGetBoolean("music_enable", true))
        assertEquals(volume, spGetInt("music_volume", -1))
        assertEquals(2, spGetInt("bead_index", -1))
        // A settings screen built fresh reads the saved index and marks item 2 as selected.
        assertEquals(listOf(false, false, true), gear(mainC).binding.themeViewModel!!.data.value!!.take(3).map { it.isSelect })
    }

    @Test
    fun theBarsWriteOnlyWhatTheUserMoves() {
        val b = gear(openMain()).binding
        var writes = 0
        val count = Observer<Int> { writes++ }
        ShareVM.musicVolume.observeForever(count)
        ShareVM.autoTime.observeForever(count)
        // Observing a LiveData that already holds a value calls the observer at once, so the
        // counter is reset after both observers are added.
        writes = 0
        ShareVM.musicVolume.value = 70
        ShareVM.autoTime.value = 20
        idleFor(50)
        assertEquals(70, b.progressBarMusicVolume.progress)
        assertEquals(20, b.progressBarAutoTime.progress)
        // The two writes are the test's own; a bar that wrote back while being set from code would
        // make it more than two.
        assertEquals(2, writes) // the bars, set from code, wrote nothing back
        b.progressBarAutoTime.drag(0.5f)
        assertEquals(b.progressBarAutoTime.progress, ShareVM.autoTime.value)
        assertNotEquals(20, ShareVM.autoTime.value)
        // The drag moved only autoTime; musicVolume keeps 70.
        assertEquals(70, ShareVM.musicVolume.value)
        // ShareVM is shared across tests, so the counting observers are removed.
        ShareVM.musicVolume.removeObserver(count)
        ShareVM.autoTime.removeObserver(count)
    }

    @Test
    fun theLastThemeItemIsNotSelectable() {
        val b = gear(openMain()).binding
        val items = b.themeViewModel!!.data.value!!
        // findViewHolderForAdapterPosition returns null for items that are not laid out, so the
        // list is scrolled to the last one first.
        b.recyclerView.scrollToPosition(items.size - 1)
        idleFor(100)
        b.recyclerView.findViewHolderForAdapterPosition(items.size - 1)!!.itemView.performClick()
        idleFor(100)
        assertEquals(0, ShareVM.beadIndex.value)
        // The tap left the list unchanged, and the first item is still selected.
        assertEquals(items, b.themeViewModel!!.data.value)
        assertTrue(items[0].isSelect)
    }
}
