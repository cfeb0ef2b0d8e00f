package com.rainy.beads

import android.app.AlertDialog
import android.content.DialogInterface
import com.rainy.beads.ui.act.MainAct
import com.rainy.beads.ui.act.SplashAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class StartTest : AppTest() {
    @Test
    fun firstLaunchAsksForAgreementThenOpensMain() {
        val splash = Robolectric.buildActivity(SplashAct::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { shadowOf(splash).nextStartedActivity?.component?.className == MainAct::class.java.name || false }
    }
}
