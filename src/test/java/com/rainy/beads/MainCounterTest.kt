package com.rainy.beads

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.rainy.beads.ui.act.FeedAct
import com.rainy.beads.ui.act.MainAct
import com.rainy.beads.ui.act.SplashAct
import com.rainy.beads.ui.vm.ShareVM
import com.rainy.beads.utils.PlayerUtil
import com.rainy.ktx.spGetLong
import com.welsalia.common.common.AhzySpHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

private val openMains = mutableListOf<ActivityController<MainAct>>()

/** Opens the main screen the way a later launch does: splash (agreement already given), then MainAct. */
fun AppTest.openMain(): ActivityController<MainAct> {
    AhzySpHelper.setAgreement(RuntimeEnvironment.getApplication())
    val splash = Robolectric.buildActivity(SplashAct::class.java).setup().get()
    var intent: Intent? = null
    waitUntil { shadowOf(splash).nextStartedActivity?.also { intent = it } != null }
    assertEquals(MainAct::class.java.name, intent!!.component!!.className)
    return Robolectric.buildActivity(MainAct::class.java, intent).setup().also { openMains += it; idleFor(100) }
}

/**
 * Closes the main screens a test opened and lets their animations end: ShareVM and the animation
 * clock outlive the test methods of a class.
 */
fun AppTest.closeMains() {
    ShareVM.autoEnable.value = false
    openMains.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
    openMains.clear()
    idleFor(3000)
}

/** Taps until a tap counts: the strip counts one tap per 500 ms of wall-clock time. */
fun AppTest.tapCounted(main: MainAct) {
    val n = ShareVM.size.value
    waitUntil { main.tapStrip(); ShareVM.size.value != n }
}

/** A finger put down on the bead strip and lifted [dy] px lower. */
fun MainAct.tapStrip(dy: Float = 0f) {
    val rv = mViewBinding.recyclerView
    val t = SystemClock.uptimeMillis()
    rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 80f, 100f, 0))
    rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 80f, 100f + dy, 0))
}

/** Counts the floating texts added to the main screen from now on. */
fun MainAct.countLabels(): () -> Int {
    var n = 0
    mViewBinding.fl.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View?, child: View?) { n++ }
        override fun onChildViewRemoved(parent: View?, child: View?) {}
    })
    return { n }
}

/** How many observers [live] has (ShareVM's values keep their own, which save them). */
fun observerCount(live: LiveData<*>) =
    (LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(live) as SafeIterableMap<*, *>).size()

/** ShareVM outlives the test methods of a class (their preferences are cleared): each starts from the defaults. */
fun shareVMDefaults() {
    ShareVM.autoEnable.value = false
    ShareVM.autoTime.value = 100
    ShareVM.musicEnable.value = true
    ShareVM.musicVolume.value = 33
    ShareVM.textEnable.value = true
    ShareVM.text.value = "功德+1"
    ShareVM.beadIndex.value = 0
    ShareVM.size.value = 0L
}

class MainCounterTest : AppTest() {
    @Before
    fun defaults() = shareVMDefaults()

    @After
    fun close() = closeMains()

    private val MainAct.lastVisible get() = (mViewBinding.recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

    @Test
    fun tapCountsFloatsTextClicksScrollsAndTheCountSurvivesARestart() {
        val controller = openMain()
        val main = controller.get()
        val b = main.mViewBinding
        assertEquals("0", b.tvSize.text.toString())
        val last = main.lastVisible
        main.tapStrip()
        assertEquals(1L, ShareVM.size.value)
        assertEquals("功德+1", (b.fl.getChildAt(0) as TextView).text)
        val click = PlayerUtil::class.java.getDeclaredField("mClickPlayer").apply { isAccessible = true }.get(null) as ExoPlayer
        assertTrue(click.playWhenReady)
        assertTrue(click.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("/click_0.wav"))
        idleFor(1500)
        assertEquals(null, click.playerError)
        assertEquals("1", b.tvSize.text.toString())
        assertEquals(0, b.fl.childCount) // the text floated away
        assertEquals(last + 1, main.lastVisible)

        ShareVM.size.value = 999L
        tapCounted(main)
        idleFor(50)
        assertEquals("1K", b.tvSize.text.toString())
        ShareVM.size.value = 23_456L
        idleFor(50)
        assertEquals("2W", b.tvSize.text.toString())

        // restart: the count is saved, and a new main screen shows it
        assertEquals(23_456L, "size".spGetLong(-1))
        controller.pause().stop().destroy()
        assertEquals("2W", openMain().get().mViewBinding.tvSize.text.toString())
    }

    @Test
    fun theClearChipZeroesTheCount() {
        val main = openMain().get()
        main.tapStrip()
        main.window.decorView.withText("清零").performClick()
        idleFor(50)
        assertEquals(0L, ShareVM.size.value)
        assertEquals(0L, "size".spGetLong(-1))
        assertEquals("0", main.mViewBinding.tvSize.text.toString())
    }

    @Test
    fun dragsCountWithoutScrollingAndTapsWithin500msCountOnce() {
        val main = openMain().get()
        val start = System.currentTimeMillis()
        val bead = main.mainAnim.lastIndex
        main.tapStrip(dy = 150f) // a short slide is a tap
        assertEquals(1L, ShareVM.size.value)
        assertEquals(bead + 1, main.mainAnim.lastIndex)
        main.tapStrip(dy = 300f)
        main.tapStrip(dy = -300f)
        assertEquals(3L, ShareVM.size.value)
        assertEquals(bead + 1, main.mainAnim.lastIndex) // drags scroll nothing
        main.tapStrip() // within 500 ms of the tap: drags don't restart the wait
        assertEquals(3L, ShareVM.size.value)
        tapCounted(main)
        assertTrue(System.currentTimeMillis() - start >= 500)
    }

    @Test
    fun theGoodReviewDialogShowsOnceFrom100() {
        val main = openMain().get()
        ShareVM.size.value = 98L
        main.tapStrip()
        assertEquals(0, ShadowDialog.getShownDialogs().size)
        tapCounted(main)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.window!!.decorView.withText("去好评").performClick()
        assertFalse(dialog.isShowing)
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.contains(main.packageName))
        tapCounted(main)
        assertEquals(1, ShadowDialog.getShownDialogs().size)

        dialog.show() // again, for its second button
        dialog.window!!.decorView.withText("我要反馈").performClick()
        assertEquals(FeedAct::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun autoModeTapsOnItsOwnAndManualTapsAreIgnored() {
        // 1.5 s: longer than the floating text lives (Robolectric runs an animation to its end)
        ShareVM.autoTime.value = 150
        val observers = observerCount(ShareVM.autoEnable)
        val controller = openMain()
        val main = controller.get()
        val labels = main.countLabels()
        val last = main.lastVisible
        ShareVM.autoEnable.value = true
        ShareVM.autoEnable.value = true // a repeated "on" keeps the one loop
        idleFor(3200)
        assertEquals(3, labels()) // at 0, 1.5 and 3 s
        assertEquals(last + 3, main.lastVisible) // one bead a tick
        val before = ShareVM.size.value
        main.tapStrip()
        assertEquals(before, ShareVM.size.value)
        ShareVM.autoEnable.value = false
        idleFor(3000)
        assertEquals(3, labels())

        // the loop ends with its screen, which no longer listens to the switch
        ShareVM.autoEnable.value = true
        controller.pause().stop().destroy()
        val left = labels()
        idleFor(3000)
        assertEquals(left, labels())
        assertEquals(observers, observerCount(ShareVM.autoEnable))
        ShareVM.autoEnable.value = false
    }

    @Test
    fun backgroundMusicFollowsTheSwitchAndTheVolume() {
        val observers = observerCount(ShareVM.musicEnable)
        val controller = openMain()
        val bg = PlayerUtil.mBgPlayer
        waitUntil { bg.isPlaying }
        assertTrue(bg.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("/bg_music.wav"))
        assertEquals(0.33f, bg.volume, 0.001f)
        assertEquals(Player.REPEAT_MODE_ALL, bg.repeatMode)
        ShareVM.musicEnable.value = false
        assertFalse(bg.playWhenReady)
        assertFalse(bg.isPlaying)
        ShareVM.musicEnable.value = true
        waitUntil { bg.isPlaying }
        ShareVM.musicVolume.value = 80
        assertEquals(0.8f, bg.volume, 0.001f)
        // a closed main screen's model no longer listens to the switch
        controller.pause().stop().destroy()
        assertEquals(observers, observerCount(ShareVM.musicEnable))
    }
}
