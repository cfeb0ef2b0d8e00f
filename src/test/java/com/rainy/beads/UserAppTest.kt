package com.rainy.beads

import android.app.Application
import android.content.Context
import android.content.Intent
import com.bririvik.fozhu.wxapi.WXEntryActivity
import com.rainy.beads.databinding.ActWechatBindingImpl
import com.rainy.beads.resp.AccountResp
import com.rainy.beads.ui.act.WeChatLoginAct
import com.rainy.beads.ui.vm.AccountVM
import com.rainy.beads.ui.vm.ShareVM
import com.rainy.ktx.spGetLong
import com.welsalia.common.AhzyApplication
import com.welsalia.common.common.AhzySpHelper
import com.welsalia.common.net.ApiEndpoint
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Base of the account tests: the app as after the privacy agreement, the user's way through the
 * login screen, and the app started again. The app's singletons live as long as the test JVM
 * (one per class), so each start sets them to what the stored data gives, as a new process does.
 */
abstract class UserAppTest : AppTest() {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** The singletons read the stored data, as their initialisers do in a new process. */
    private fun singletonsFromStorage() {
        ShareVM.size.value = "size".spGetLong(0)
        AccountVM.getUserStatus().value = 0
        AccountVM.nickName.value = AccountResp().getNickName()
        AccountVM.isLogin.value = AccountResp().isLogin
    }

    /** This test's app, agreed to, signing in as the WeChat account [wechat]. */
    fun start(wechat: String) {
        System.setProperty("wechat.account", wechat)
        singletonsFromStorage()
        AhzySpHelper.setAgreement(app)
        (app as AhzyApplication).afterAgreePolicy { }
    }

    /** The app process started again on the same stored data. */
    fun restart() {
        stopKoin()
        singletonsFromStorage()
        App().apply {
            Application::class.java.getDeclaredMethod("attach", Context::class.java)
                .apply { isAccessible = true }.invoke(this, app.baseContext)
            onCreate()
        }
        idleFor(100)
    }

    /** The same user's other device: nothing stored there but the agreement. */
    fun otherDevice() {
        AhzySpHelper.logout(app)
        listOf("rainy_sp", app.packageName).forEach { app.getSharedPreferences(it, 0).edit().clear().commit() }
        AhzySpHelper.setAgreement(app)
        restart()
    }

    /** The last start of an activity of [cls] (from any context). */
    fun started(cls: Class<*>): Intent =
        generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == cls.name }

    /** The user opens the login screen, ticks the agreement and signs in with WeChat. */
    fun login(): WeChatLoginAct {
        AccountVM.wxLogin()
        val screen = Robolectric.buildActivity(WeChatLoginAct::class.java, started(WeChatLoginAct::class.java)).setup().get()
        (screen.binding as ActWechatBindingImpl).agreeImage.performClick()
        screen.binding.wechatButton.performClick()
        wechatAnswers()
        return screen
    }

    /** The WeChat app's answer reaches the app's entry activity. */
    fun wechatAnswers() {
        Robolectric.buildActivity(WXEntryActivity::class.java, started(WXEntryActivity::class.java)).setup()
    }

    /** Signs in through the login screen; true when the app then shows the user as logged in. */
    fun loggedIn(): Boolean {
        val screen = login()
        waitUntil { screen.isFinishing }
        return AccountVM.isLogin.value == true
    }

    /** The HTTP status the backend answers a request made with the user [token]. */
    fun backendStatus(token: String, method: String = "GET", path: String = "/api/auth/app/info"): Int =
        OkHttpClient().newCall(
            Request.Builder().url("http://localhost:${ApiEndpoint.port}$path").method(method, null)
                .header("Authorization", "Bearer $token").build()
        ).execute().use { it.code }
}
