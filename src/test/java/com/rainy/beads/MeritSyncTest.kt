package com.rainy.beads

import com.rainy.beads.resp.AccountResp
import com.rainy.beads.ui.vm.AccountVM
import com.rainy.beads.ui.vm.ShareVM
import com.rainy.beads.utils.CountNotifyUtil
import com.rainy.ktx.spGetString
import com.welsalia.common.common.AhzySpHelper
import com.welsalia.common.net.ApiEndpoint
import com.welsalia.common.net.NetConfig
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class MeritSyncTest : UserAppTest() {
    private fun sync() = runBlocking { CountNotifyUtil().updateCountFromNetWork() }

    private fun merit(wechat: String) = backend.users.single { it.nickName == wechat }.let { backend.merits[it.id] }

    @Test
    fun countsReachTheCloudAndAnotherDeviceGetsTheTotal() {
        start("merit_cloud")
        ShareVM.size.value = 30
        assertTrue(loggedIn())
        // the login's sync: the counts made before logging in are in the cloud
        waitUntil { spGetString("version_count") != null }
        assertEquals(30, merit("merit_cloud")?.totalValue)

        otherDevice()
        assertTrue(loggedIn())
        waitUntil { ShareVM.size.value == 30L }
        // counted on this device, then the app starts again: only these counts go up
        ShareVM.size.value = 35
        restart()
        waitUntil { merit("merit_cloud")?.totalValue != 30 }
        assertEquals(35, merit("merit_cloud")?.totalValue)
        assertEquals(35L, ShareVM.size.value)
    }

    @Test
    fun mergeRules() {
        start("merit_rules")
        ShareVM.size.value = 7
        assertTrue(loggedIn())
        waitUntil { spGetString("version_count") == "0" }
        val merit = merit("merit_rules")!!
        // equal counts: nothing is sent
        sync()
        assertEquals(7 to 1, merit.totalValue to merit.apiVersion)
        // a higher local count sends the difference; the cloud's version is stored
        ShareVM.size.value = 12
        sync()
        assertEquals(12 to 2, merit.totalValue to merit.apiVersion)
        assertEquals("1", spGetString("version_count"))
        // another device raised the cloud count: it replaces the local one; nothing is sent or stored
        merit.totalValue = 40
        merit.apiVersion++
        sync()
        assertEquals(40L, ShareVM.size.value)
        assertEquals(40 to 3, merit.totalValue to merit.apiVersion)
        assertEquals("1", spGetString("version_count"))
        // a device's first sync adds its count to the cloud's
        otherDevice()
        ShareVM.size.value = 10
        assertTrue(loggedIn())
        waitUntil { ShareVM.size.value == 50L }
        assertEquals(50, merit.totalValue)
    }

    @Test
    fun startLogsOutOnlyWhenTheBackendRejectsTheToken() {
        start("merit_auto")
        assertTrue(loggedIn())
        val token = AhzySpHelper.getAuthTokenInfo(app)!!.access_token
        // a start without the backend, then one with it: the user stays logged in
        val port = ApiEndpoint.port
        // a closed port whose number can't read as 401 or 403 in the connection error's message
        ApiEndpoint.port = generateSequence { ServerSocket(0).use { it.localPort } }
            .first { !"$it".contains("401") && !"$it".contains("403") }
        try {
            restart()
        } finally {
            ApiEndpoint.port = port
        }
        restart()
        waitUntil { AccountVM.getUserStatus().value == 1 }
        assertEquals(true, AccountVM.isLogin.value)
        assertEquals("Bearer $token", NetConfig.COMMON_HEADERS["Authorization"])

        // the token was ended at the backend (401): the next start logs out
        assertEquals(200, backendStatus(token, "DELETE", "/api/auth/app/logout"))
        restart()
        waitUntil { NetConfig.COMMON_HEADERS["Authorization"] == null }
        assertEquals(false, AccountVM.isLogin.value)
        assertFalse(AccountResp().isLogin)
        assertNull(AhzySpHelper.getAuthTokenInfo(app))
    }
}
