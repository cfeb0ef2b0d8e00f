/*
 * Robolectric tests of the account screen, built on UserAppTest. The first checks that cancelling
 * the deregister dialog keeps the session. It then checks that confirming logout shows a toast,
 * closes the screen, clears the stored token and auth header, and makes the backend answer 401 for
 * the old token, and that the state stays cleared after a restart. The second checks that
 * confirming logout with nobody signed in changes nothing.
 */
package com.rainy.beads

import com.rainy.beads.resp.AccountResp
import com.rainy.beads.ui.act.AccountAct
import com.rainy.beads.ui.vm.AccountVM
import com.welsalia.common.common.AhzySpHelper
import com.welsalia.common.net.NetConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class AccountTest : UserAppTest() {
    private fun dialogView() = ShadowDialog.getLatestDialog().window!!.decorView

    @Test
    fun logoutClearsTheAccountHereAndAtTheBackend() {
        start("account_logout")
        assertTrue(loggedIn())
        // The token is kept from before logout so the backend can be asked afterwards whether it
        // still accepts it.
        val token = AhzySpHelper.getAuthTokenInfo(app)!!.access_token
        val screen = Robolectric.buildActivity(AccountAct::class.java).setup().get()
        // the dialog's other button closes it with no change
        screen.binding.cancelAccountItem.performClick()
        assertTrue(dialogView().withText("是否确认注销当前账号？").isShown)
        dialogView().withText("取消").performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(true, AccountVM.isLogin.value)

        screen.binding.logoutItem.performClick()
        assertTrue(dialogView().withText("是否确认退出当前账号？").isShown)
        dialogView().withText("确定").performClick()
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
        assertEquals(false, AccountVM.isLogin.value)
        // Polls until the auth header is gone, and only then checks storage and the backend.
        waitUntil { NetConfig.COMMON_HEADERS["Authorization"] == null }
        assertNull(AhzySpHelper.getAuthTokenInfo(app))
        assertEquals(401, backendStatus(token))

        restart()
        assertFalse(AccountResp().isLogin)
        assertEquals("去登录永久保留功德值", AccountVM.nickName.value)
        assertNull(NetConfig.COMMON_HEADERS["Authorization"])
    }

    @Test
    fun confirmingWhenNotLoggedInChangesNothing() {
        start("account_none")
        val screen = Robolectric.buildActivity(AccountAct::class.java).setup().get()
        screen.binding.logoutItem.performClick()
        dialogView().withText("确定").performClick()
        // Gives pending work 100 ms, so a late toast or finish would still be caught by the checks
        // below.
        idleFor(100)
        assertNull(ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        assertEquals(false, AccountVM.isLogin.value)
    }
}
