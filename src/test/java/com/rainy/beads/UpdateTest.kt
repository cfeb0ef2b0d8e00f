/*
 * Checks the update flow against backend.updateInfo: the red dot next to the settings gear, the
 * UpdateDialog and its buttons, the settings screen's version item, and how many times a day the
 * dialog appears. offer sets what the backend reports. openMain stores the agreement, runs
 * afterAgreePolicy and waits until every coroutine of MainAct's view model has ended, so the
 * result of the version check is visible when it returns. Dialogs are read from all dialogs shown
 * so far, so counts build up across openMain calls within a test. offer(1) counts as the same
 * version.
 */
package com.rainy.beads

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import com.rainy.beads.ui.act.MainAct
import com.rainy.beads.ui.act.SettingAct
import com.welsalia.common.AhzyApplication
import com.welsalia.common.R
import com.welsalia.common.common.AhzySpHelper
import com.welsalia.common.data.bean.UpdateInfo
import com.welsalia.common.module.update.UpdateDialog
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Calendar
import java.util.zip.ZipFile

class UpdateTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun offer(version: Int, force: Boolean = false, tipsPerDay: Int = 1, useDownloadUrl: Boolean = true) {
        // The one number gives the version and its name, e.g. 2 gives "2.0", along with the text
        // the dialog shows and the path the apk is served from.
        backend.updateInfo =
            UpdateInfo(version, "$version.0", "新版本", force, useDownloadUrl, "/static/update.apk", tipsPerDay)
    }

    /** Opens main as after the agreement and waits until its version check has finished. */
    private fun openMain(): MainAct {
        AhzySpHelper.setAgreement(app)
        (app as AhzyApplication).afterAgreePolicy { }
        val main = Robolectric.buildActivity(MainAct::class.java).setup().get()
        // A Job's children are its unfinished child jobs, so none() means the check has finished.
        waitUntil { main.mViewModel.viewModelScope.coroutineContext.job.children.none() }
        return main
    }

    private val MainAct.redDot: View
        get() = (mViewBinding.root as ViewGroup).let { it.getChildAt(it.indexOfChild(mViewBinding.imgSetting) + 1) }

    private fun updateDialogs() = ShadowDialog.getShownDialogs().filterIsInstance<UpdateDialog>()

    private fun UpdateDialog.button(id: Int): TextView = findViewById(id)

    @Test
    fun newerVersionShowsDotAndDialogWhoseConfirmDownloadsAndInstalls() {
        offer(2)
        val main = openMain()
        assertTrue(main.redDot.isVisible)
        val dialog = updateDialogs().single()
        assertTrue(dialog.isShowing)
        assertEquals("新版本", dialog.button(R.id.updateContent).text)

        dialog.button(R.id.updateConfirm).performClick()
        waitUntil { !dialog.isShowing }
        val install = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The install intent points at the downloaded file through the app's FileProvider, named
        // after the version: 2.apk.
        assertEquals("content://${app.packageName}.fileprovider/update/2.apk", install.data.toString())
        val apk = ZipFile(File(main.externalCacheDir, "2.apk"))
        val manifest = apk.use { it.getInputStream(it.getEntry("AndroidManifest.xml")).reader().readText() }
        // The apk in externalCacheDir is opened as a zip, and its manifest entry is searched as
        // text for the offered version code.
        assertTrue(manifest.contains("versionCode=\"2\""))
    }

    @Test
    fun confirmGoesToTheStoreWhenTheDownloadUrlIsNotUsed() {
        offer(2, useDownloadUrl = false)
        val store = ComponentName("com.store", "com.store.Details")
        shadowOf(app.packageManager).addActivityIfNotPresent(store)
        val market = IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("market") }
        // A store activity with a market-scheme filter is registered so the market intent has an
        // activity to resolve to.
        shadowOf(app.packageManager).addIntentFilterForActivity(store, market)
        val main = openMain()
        updateDialogs().single().button(R.id.updateConfirm).performClick()
        idleFor(1000)
        assertEquals("market://details?id=${app.packageName}", shadowOf(main).nextStartedActivity.data.toString())
        // Taking the store path downloads no apk.
        assertFalse(File(main.externalCacheDir, "2.apk").exists())
    }

    @Test
    fun sameVersionShowsNoDotAndSettingsSaysUpToDate() {
        offer(1)
        val main = openMain()
        assertFalse(main.redDot.isVisible)
        assertTrue(updateDialogs().isEmpty())

        val setting = Robolectric.buildActivity(SettingAct::class.java).setup().get()
        val item = setting.binding.settingVersionUpdate
        // The detail text changes once the settings screen's own check has finished.
        waitUntil { item.binding.detailText.text == "已是最新版本" }
        item.performClick()
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast())
        assertTrue(updateDialogs().isEmpty())
    }

    @Test
    fun settingsVersionItemShowsIconAndOpensDialogEvenAfterTodaysTip() {
        offer(2)
        openMain()
        val first = updateDialogs().single()
        // Cancel uses up today's only tip; the version item below still opens a second dialog.
        first.button(R.id.updateCancel).performClick()
        assertFalse(first.isShowing)

        val setting = Robolectric.buildActivity(SettingAct::class.java).setup().get()
        val item = setting.binding.settingVersionUpdate
        // compoundDrawables[2] is the end drawable, which appears when a newer version is offered,
        // and the text stays empty.
        waitUntil { item.binding.detailText.compoundDrawables[2] != null }
        assertEquals("", item.binding.detailText.text.toString())
        item.performClick()
        waitUntil { updateDialogs().size == 2 }
        assertTrue(updateDialogs().last().isShowing)
    }

    @Test
    fun forcedUpdateHidesLaterAndCannotBeDismissed() {
        offer(2, force = true)
        openMain()
        val dialog = updateDialogs().single()
        assertFalse(dialog.button(R.id.updateCancel).isVisible)
        // Back press leaves a forced dialog showing.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
    }

    @Test
    fun dialogShowsTipTimesPerDayThenWaitsADay() {
        offer(2, tipsPerDay = 2)
        // Three starts with two tips a day: the dot shows every time, but only two dialogs.
        repeat(3) { assertTrue(openMain().redDot.isVisible) }
        assertEquals(2, updateDialogs().size)

        // a day passes since the last tip (the count keeps wall-clock time)
        val dayAgo = Calendar.getInstance().timeInMillis - 25 * 3600 * 1000L
        AhzySpHelper.getSp(app).edit().putLong("sp_update_dialog_tip_last_time", dayAgo).commit()
        repeat(3) { openMain() }
        // Three more starts add two more dialogs, 4 in all.
        assertEquals(4, updateDialogs().size)
    }
}
