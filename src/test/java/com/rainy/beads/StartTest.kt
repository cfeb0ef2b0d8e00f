/*
 * Covers the splash screen's start paths: the agreement dialog on first launch, agreeing to it or
 * refusing it, a later launch that skips it, and a return from the background. launchUntilMain
 * presses agree only if a dialog is showing, then polls the splash for the intent it started, so
 * it serves both first and later launches. MainAct is built from that intent because Robolectric
 * records started activities but never launches them.
 */
package com.rainy.beads

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.rainy.beads.ui.act.MainAct
import com.rainy.beads.ui.act.SplashAct
import com.welsalia.common.common.AhzySpHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

class StartTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Launches the splash and waits until it asks for MainAct, giving that start's intent. */
    private fun launchUntilMain(): Intent {
        val splash = Robolectric.buildActivity(SplashAct::class.java).setup().get()
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
            ?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is kept in next as soon as one
        // appears.
        waitUntil { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        assertTrue(splash.isFinishing)
        return next!!
    }

    @Test
    fun firstLaunchAsksForAgreementThenMainShowsTheCount() {
        val splash = Robolectric.buildActivity(SplashAct::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertFalse(AhzySpHelper.isAgreement(app))

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // idleFor(0) runs the work the click posted, so the stored agreement can be checked.
        idleFor(0)
        assertTrue(AhzySpHelper.isAgreement(app))
        var next: Intent? = null
        waitUntil { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        assertEquals(MainAct::class.java.name, next!!.component!!.className)

        val main = Robolectric.buildActivity(MainAct::class.java, next).setup().get()
        idleFor(100)
        // A new install starts with a count of 0.
        assertEquals("0", main.mViewBinding.tvSize.text.toString())
    }

    @Test
    fun laterLaunchSkipsTheAgreement() {
        launchUntilMain()
        // Dialogs are counted after a first launch that agreed, so the second launch must add
        // none.
        val dialogsBefore = ShadowDialog.getShownDialogs().size

        val next = launchUntilMain()
        assertEquals(MainAct::class.java.name, next.component!!.className)
        assertEquals(dialogsBefore, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun refusingTheAgreementClosesTheApp() {
        val splash = Robolectric.buildActivity(SplashAct::class.java).setup().get()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Refusing finishes the splash without storing the agreement.
        idleFor(0)
        assertTrue(splash.isFinishing)
        assertFalse(AhzySpHelper.isAgreement(app))
    }

    @Test
    fun comingBackFromTheBackgroundShowsTheSplashWithoutASecondMain() {
        val main: ActivityController<MainAct> = Robolectric.buildActivity(MainAct::class.java, launchUntilMain()).setup()
        main.pause().stop()
        // Main stays in the background for 600 ms before it comes back.
        idleFor(600)
        main.start().resume()

        val hot = shadowOf(main.get()).nextStartedActivity
        assertEquals(SplashAct::class.java.name, hot.component!!.className)
        // Coming back starts SplashAct with hot_launch set to true.
        assertTrue(hot.getBooleanExtra("hot_launch", false))
        val splash = Robolectric.buildActivity(SplashAct::class.java, hot).setup().get()
        waitUntil { splash.isFinishing }
        // The hot splash finishes without starting anything, so the existing MainAct stays the
        // only one.
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
