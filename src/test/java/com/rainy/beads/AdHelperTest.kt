/*
 * Tests the ad helpers, the server clock, the first-purchase dialog and the plain request and
 * image helpers against the test backend. Each ad test first sets a switch in the backend's ad
 * options and refreshes them through AhzyLib, then shows an ad and records the helper's callbacks
 * in order in events. An ad with its switch off succeeds at once with no load. With the switch on,
 * the load finds no fill, and the helper reports its start and finish before success or failure.
 */
package com.rainy.beads

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bririvik.fozhu.R
import com.rainy.beads.ui.dialog.BuyFirstDialog
import com.rainy.databinding.imageView.ImageViewBindingAdapter
import com.welsalia.base.ktx.spGetLong
import com.welsalia.base.ktx.spPutApply
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.AdOptionInfo
import com.welsalia.common.net.ApiEndpoint
import com.welsalia.common.net.ServerTimeUtil
import com.welsalia.common.net.SimpleRequestApi
import com.welsalia.common.topon.AhzyInterstitialAdHelper
import com.welsalia.common.topon.AhzyRewardAdHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import retrofit2.Retrofit

class AdHelperTest : AppTest() {
    /**
     * Callback names in call order; JUnit makes a fresh instance for each test, and tests clear it
     * between their phases.
     */
    private val events = mutableListOf<String>()
    /**
     * Built on first use, so a test that never shows an ad or dialog builds no activity.
     */
    private val activity by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }

    /** The backend's ad options with the switch [key] on or off (or the app under audit), read as the app reads them. */
    private fun adOptions(key: String, on: Boolean, status: String = "ONLINE") {
        // The switch travels as the text "1" or "0" in a single option under the given audit
        // status.
        backend.adOptionInfo = AdOptionInfo(status, adOptions = listOf(AdOptionInfo.AdOption(key, if (on) "1" else "0")))
        // Blocks until the refresh ends, so the next show already sees the new switch.
        runBlocking { AhzyLib.refreshAdOptions() }
    }

    @Test
    fun interstitialSucceedsAtOnceWhenOffAndAfterNoFillWhenOn() {
        // The two lambdas are the load start and finish callbacks; the show call passes the
        // success callback.
        val helper = AhzyInterstitialAdHelper(activity, "p_inter", "inter_switch", { events += "start" }, { events += "finish" })
        adOptions("inter_switch", false)
        // Switch off: success runs synchronously and the start callback never fires, so the list
        // holds only "success".
        helper.show({ events += "success" })
        assertEquals(listOf("success"), events)
        events.clear()

        adOptions("inter_switch", true)
        // With successWhenLoadFail, an empty load still ends in success, after finish.
        helper.show({ events += "success" }, successWhenLoadFail = true)
        // Only the start runs synchronously; the load's outcome waits for the main looper.
        assertEquals(listOf("start"), events)
        // 100 ms of app clock is enough for the failing load to report finish and success.
        idleFor(100)
        assertEquals(listOf("start", "finish", "success"), events)
    }

    @Test
    fun rewardSucceedsAtOnceWhenOffAndFailsAfterNoFillWhenOn() {
        val helper = AhzyRewardAdHelper(activity, "p_reward", "reward_switch", { events += "start" }, { events += "finish" })
        adOptions("reward_switch", false)
        // The reward callback gets a flag; with the switch off it is true, and nothing loads.
        helper.show({ events += "success $it" })
        assertEquals(listOf("success true"), events)
        events.clear()

        adOptions("reward_switch", true)
        // With the switch on, the empty load calls failAction after finish, and success never
        // runs.
        helper.show({ events += "success $it" }, failAction = { events += "fail" })
        idleFor(100)
        assertEquals(listOf("start", "finish", "fail"), events)
    }

    @Test
    fun serverTimeKeepsItsOffsetAndStoresIt() {
        val app = RuntimeEnvironment.getApplication()
        // Offset is server time minus device time, so 60_000 means the server is one minute ahead.
        fun offset() = ServerTimeUtil.getServerTime() - System.currentTimeMillis()
        // The offset is written straight to preferences; the 1 s tolerance covers the time between
        // the two clock reads.
        app.spPutApply("sp_diff_time", 60_000)
        assertTrue(offset() in 59_000..61_000)
        // A stored offset alone does not set the flag; only setServerTime does.
        assertFalse(ServerTimeUtil.hasDiffTime())
        // A server time 5 minutes behind gives an offset of about -300_000 ms, which replaces the
        // stored 60_000.
        ServerTimeUtil.setServerTime(System.currentTimeMillis() - 300_000)
        assertTrue(ServerTimeUtil.hasDiffTime())
        assertTrue(offset() in -301_000..-299_000)
        assertTrue(app.spGetLong("sp_diff_time", 0) in -301_000..-299_000)
    }

    @Test
    fun buyFirstDialogShowsOnceAndNotUnderAudit() {
        // Any key serves here; only the AUDITING status matters.
        adOptions("any", false, status = "AUDITING")
        BuyFirstDialog().show(activity) { events += "buy" }
        assertNull(ShadowDialog.getLatestDialog())

        adOptions("any", false)
        BuyFirstDialog().show(activity) { events += "buy" }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Tapping tv_size runs the buy action and closes the dialog.
        dialog.findViewById<TextView>(R.id.tv_size).performClick()
        assertEquals(listOf("buy"), events)
        assertFalse(dialog.isShowing)
        BuyFirstDialog().show(activity) { events += "buy" }
        // The third show opens no new dialog: the latest one is still the first, so the dialog
        // appears only once.
        assertSame(dialog, ShadowDialog.getLatestDialog())
    }

    @Test
    fun simpleRequestsAndImageLoadsTakeTheirOptionalArgumentsAsLeftOut() {
        // The base URL is assembled from ApiEndpoint, whose port points at the test backend.
        val api = Retrofit.Builder().baseUrl("${ApiEndpoint.scheme}://${ApiEndpoint.host}:${ApiEndpoint.port}/").build()
            .create(SimpleRequestApi::class.java)
        runBlocking {
            // Both calls leave out every optional argument, so they show the defaults the
            // interface supplies.
            assertEquals(200, api.get("api/app/merit/musics").code())
            // No login happens in this test, so the backend refuses the post with 401.
            assertEquals(401, api.postFormData("api/app/bead/merit/add").code())
        }
        val image = ImageView(activity)
        // A null URL with an error resource still leaves a drawable on the view.
        with(ImageViewBindingAdapter) { image.loadUrl(null, error = R.mipmap.ic_logo) }
        assertNotNull(image.drawable)
    }
}
