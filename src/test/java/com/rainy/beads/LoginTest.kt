/*
 * Tests login and membership state in AccountVM against users held by the backend. A new user logs
 * in through the agreement dialog and the WeChat answer. The token lands in preferences and in the
 * Authorization header, and both survive a restart. Changing a backend user and calling autoLogin
 * maps membership onto statuses: 1 for none, 2 for an unexpired term, 3 for lifetime and 4 for
 * expired. For a failed login, the app's port points for a while at a second server that refuses
 * the WeChat token. The SDK login screen is tested with both QQ and WeChat.
 */
package com.rainy.beads

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import backend.BackendServer
import com.rainy.beads.ui.act.BuyAct
import com.rainy.beads.ui.act.WeChatLoginAct
import com.rainy.beads.ui.vm.AccountVM
import com.rainy.ktx.spGetString
import com.welsalia.common.common.AhzySpHelper
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.common.net.ApiEndpoint
import com.welsalia.common.net.NetConfig
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class LoginTest : UserAppTest() {
    /**
     * Accepts the agreement in the latest AlertDialog, then lets the looper run the sign-in that
     * follows.
     */
    private fun agreeInDialog() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleFor(100)
    }

    @Test
    fun newUserLogsInFromALockedActionAndStaysLoggedInAfterARestart() {
        start("login_new")
        // Logged out, the locked action gives false and opens the login screen.
        assertFalse(AccountVM.loginThenBuy())
        val screen = Robolectric.buildActivity(WeChatLoginAct::class.java, started(WeChatLoginAct::class.java)).setup().get()
        // the agreement is not ticked: the dialog asks, and agreeing there signs in
        screen.binding.wechatButton.performClick()
        agreeInDialog()
        wechatAnswers()
        waitUntil { screen.isFinishing }
        assertEquals(true, AccountVM.isLogin.value)
        assertEquals("login_new", AccountVM.nickName.value)
        assertEquals(1, AccountVM.getUserStatus().value)
        // The same token appears in the auth info, the header, the "token" preference, and an
        // authorized backend request that answers 200.
        val token = AhzySpHelper.getAuthTokenInfo(app)!!.access_token
        assertEquals("Bearer $token", NetConfig.COMMON_HEADERS["Authorization"])
        assertEquals(token, spGetString("token"))
        assertEquals(200, backendStatus(token))
        // not a member: the locked action goes on to the purchase screen
        started(BuyAct::class.java)

        // meanwhile the account became a lifetime member; the next start shows it, still logged in
        backend.users.single { it.nickName == "login_new" }.memberType = "0"
        // Status 3 after the restart shows the user was fetched again while still logged in.
        restart()
        waitUntil { AccountVM.getUserStatus().value == 3 }
        assertEquals(true, AccountVM.isLogin.value)
        assertEquals("Bearer $token", NetConfig.COMMON_HEADERS["Authorization"])
    }

    @Test
    fun membershipStateFollowsTheBackendUser() {
        start("login_states")
        assertTrue(loggedIn())
        // The test edits this backend record directly, and the next autoLogin reads it.
        val user = backend.users.single { it.nickName == "login_states" }
        val now = LocalDateTime.now()
        // Each step edits the user, logs in again and waits for the expected status, because the
        // refresh arrives over HTTP.
        fun refresh(type: String?, expireAt: LocalDateTime?, status: Int) {
            user.memberType = type
            user.expireAt = expireAt
            AccountVM.autoLogin()
            waitUntil { AccountVM.getUserStatus().value == status }
        }
        refresh("2", now.plusDays(3), 2)
        // An unexpired term shows its end date.
        assertEquals("会员到期时间: ${now.plusDays(3).toLocalDate()}", AccountVM.expireTime.value)
        assertEquals(true, AccountVM.isMember().value)
        refresh("2", now.minusDays(1), 4)
        assertEquals("会员已过期", AccountVM.expireTime.value)
        assertEquals(false, AccountVM.isMember().value)
        refresh("0", null, 3)
        assertEquals("终生版会员", AccountVM.expireTime.value)
        assertEquals(true, AccountVM.isMember().value)
        // No member type gives status 1 and an empty expiry text.
        refresh(null, null, 1)
        assertEquals("", AccountVM.expireTime.value)
        assertEquals(false, AccountVM.isMember().value)
    }

    @Test
    fun failedLoginRestoresTheAuthorizationHeader() {
        start("login_fail")
        // WeChat signs in at an OAuth server the backend does not know (a second stand-in):
        // the backend refuses the WeChat token
        val otherWeChat = BackendServer.start(0)
        val port = ApiEndpoint.port
        fun failedLogin() {
            ShadowToast.reset()
            // Only the login request goes to the other server; finally restores the port even when
            // the wait times out.
            ApiEndpoint.port = otherWeChat.port
            try {
                login()
                waitUntil { ShadowToast.getTextOfLatestToast() == "微信登录失败" }
            } finally {
                ApiEndpoint.port = port
            }
        }
        failedLogin()
        // The first failure happens while logged out, so no Authorization header is left behind.
        assertNull(NetConfig.COMMON_HEADERS["Authorization"])
        assertEquals(false, AccountVM.isLogin.value)

        // A real login, whose header must survive the next failure.
        assertTrue(loggedIn())
        val header = NetConfig.COMMON_HEADERS["Authorization"]
        failedLogin()
        // The extra server is needed only for the failures.
        otherWeChat.stop()
        assertEquals(header, NetConfig.COMMON_HEADERS["Authorization"])
        assertEquals(true, AccountVM.isLogin.value)
    }

    @Test
    fun sdkLoginScreenSignsInWithWeChatAndAnswers10001ForQq() {
        start("login_sdk")
        WeChatLoginActivity.start(app)
        val intent = started(WeChatLoginActivity::class.java)
        // this app registers no QQ plugin
        val qq = Robolectric.buildActivity(WeChatLoginActivity::class.java, intent).setup().get()
        qq.window.decorView.withText("QQ登录").performClick()
        agreeInDialog()
        assertEquals("登录插件未注册", ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_CANCELED, shadowOf(qq).resultCode)
        assertTrue(qq.isFinishing)

        // The same intent opens a fresh screen for the WeChat path, which returns RESULT_OK and
        // saves the user.
        val wechat = Robolectric.buildActivity(WeChatLoginActivity::class.java, intent).setup().get()
        wechat.window.decorView.withText("微信登录").performClick()
        agreeInDialog()
        wechatAnswers()
        waitUntil { wechat.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(wechat).resultCode)
        assertEquals("login_sdk", AhzySpHelper.getUser(app)?.nickName)
    }
}
