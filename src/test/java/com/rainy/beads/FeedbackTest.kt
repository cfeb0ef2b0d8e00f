/*
 * Tests feedback sent from the settings screen. submit opens feedback by its text on the settings
 * screen, fills the two fields, and taps submit. Sent feedback reaches the backend with the phone
 * number, package hash, version code and device information, and the screen closes. Empty content
 * only shows a hint and sends nothing. With the backend stopped, a failure toast shows and the
 * screen stays open.
 */
package com.rainy.beads

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import backend.BackendServer
import com.rainy.beads.ui.act.FeedAct
import com.rainy.beads.ui.act.SettingAct
import com.welsalia.common.net.ApiEndpoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class FeedbackTest : AppTest() {
    /**
     * The view followed by all its descendants, depth first.
     */
    private fun View.all(): List<View> =
        listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all() } else emptyList()

    /** Opens feedback from the settings screen, types [content] and [phone], and taps submit. */
    private fun submit(content: String, phone: String = ""): FeedAct {
        val app = RuntimeEnvironment.getApplication()
        val setting = Robolectric.buildActivity(SettingAct::class.java).setup().get()
        setting.window.decorView.withText("意见反馈").tap()
        // Built from the intent that the tap on the settings screen started.
        val feed = Robolectric.buildActivity(FeedAct::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val views = feed.window.decorView.all()
        // Layout order decides the fields: the first EditText takes the content and the second the
        // phone.
        views.filterIsInstance<EditText>().let { it[0].setText(content); it[1].setText(phone) }
        views.filterIsInstance<Button>().single { it.text == "提交" }.performClick()
        return feed
    }

    @Test
    fun typedFeedbackReachesTheBackendAndCloses() {
        val feed = submit("念珠能再大一点吗", "13800000000")
        waitUntil { feed.isFinishing }
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
        val sent = backend.feedbacks.single { it.content == "念珠能再大一点吗" }
        assertEquals("13800000000", sent.phone)
        assertEquals("YOUR_PACKET_SHA", sent.packetSha)
        assertEquals(1, sent.versionCode)
        assertTrue(sent.deviceInfo.isNotEmpty())
    }

    @Test
    fun emptyContentOnlyShowsTheHint() {
        val before = backend.feedbacks.size
        val feed = submit("", "13800000000")
        // A full second of app clock gives any request time to leave, so the unchanged count shows
        // nothing was sent.
        idleFor(1000)
        assertEquals("您的心思我猜不到哦，请直接吩咐吧~", ShadowToast.getTextOfLatestToast())
        assertEquals(before, backend.feedbacks.size)
        assertFalse(feed.isFinishing)
    }

    @Test
    fun failingBackendShowsFailureAndStays() {
        // The server is shared by the whole class, so the finally block restarts it on the same
        // port for the tests that follow.
        backend.stop()
        try {
            val feed = submit("打不开")
            waitUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("提交失败，请稍后再试", ShadowToast.getTextOfLatestToast())
            assertFalse(feed.isFinishing)
        } finally {
            backend = BackendServer.start(ApiEndpoint.port)
        }
    }
}
