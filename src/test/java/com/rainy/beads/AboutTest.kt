/*
 * Robolectric test that walks from the settings screen to the about screen and checks each entry.
 * It covers the version label and the two agreement rows, which start the web screen with a title
 * and a url. It also covers the email row, which copies an address to the clipboard and shows a
 * toast, and the back button, which finishes the screen.
 */
package com.rainy.beads

import android.content.ClipboardManager
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.rainy.base.WebAct
import com.rainy.beads.ui.act.AboutAct
import com.rainy.beads.ui.act.SettingAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class AboutTest : AppTest() {
    @Test
    fun aboutOpensAgreementsAndCopiesEmail() {
        val app = RuntimeEnvironment.getApplication()
        val setting = Robolectric.buildActivity(SettingAct::class.java).setup().get()
        setting.window.decorView.withText("关于我们").tap()
        // The about screen is built from the intent that the settings tap started, so it receives
        // the same extras a real navigation would.
        val about = Robolectric.buildActivity(AboutAct::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("v1.0.0", about.binding.tvVersion.text)

        about.binding.settingItemUser.performClick()
        val user = shadowOf(app).nextStartedActivity
        assertEquals(WebAct::class.java.name, user.component!!.className)
        assertEquals("用户协议", user.getStringExtra("title"))
        assertTrue(user.getStringExtra("url")!!.contains("user_agreement"))
        val web = Robolectric.buildActivity(WebAct::class.java, user).setup().get()
        // The title is read as the first child of the first child of the content view. This
        // assumes the web screen places its title bar first.
        val title = (web.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0)
        assertEquals("用户协议", (title as TextView).text)

        about.binding.settingItemPrivacy.performClick()
        val privacy = shadowOf(app).nextStartedActivity
        assertEquals("隐私政策", privacy.getStringExtra("title"))
        assertTrue(privacy.getStringExtra("url")!!.contains("privacy_policy"))

        about.binding.settingItemEmail.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("support@mail.example", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("已复制邮箱地址", ShadowToast.getTextOfLatestToast())

        about.binding.imgBack.performClick()
        assertTrue(about.isFinishing)
    }
}
