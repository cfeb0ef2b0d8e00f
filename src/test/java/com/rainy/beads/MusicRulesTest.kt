/*
 * Checks three rules of the music screen: which tracks are locked for a non-member and where a tap
 * on one leads, that a failed or unreadable track fetch leaves the previous list in MusicResp, and
 * that previous and next wrap around at the ends of the five tracks. MusicResp's list and index
 * are static and shared, so startWithTracks clears them before each start. The backend is stopped
 * and started again on the same ApiEndpoint.port inside try/finally, so later steps and tests can
 * still reach it.
 */
package com.rainy.beads

import android.view.View
import backend.BackendServer
import com.rainy.beads.resp.MusicResp
import com.sun.net.httpserver.HttpServer
import com.rainy.beads.ui.act.BuyAct
import com.rainy.beads.ui.act.WeChatLoginAct
import com.rainy.beads.ui.vm.AccountVM
import com.welsalia.common.net.ApiEndpoint
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The music screen's rules: locked tracks, the cached list, wrap-around (see MusicTest). */
class MusicRulesTest : UserAppTest() {
    @Test
    fun lockedTracksSendNonMembersToLoginAndBuyAndOpenForMembers() {
        // startWithTracks waits until the app itself has loaded five tracks, so the row indexes
        // below refer to those five.
        startWithTracks("newcomer")
        val music = openMusic()
        val rows = rows(music)
        // Only the first track is open to a non-member; rows 1 to 4 show the lock.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE), rows.map { it.lockImage.visibility })
        rows[2].root.performClick()
        started(WeChatLoginAct::class.java)
        assertEquals("清心", title(music))
        // Next from index 0 would land on a locked track, so it also goes to login and selectIndex
        // stays 0.
        music.binding.nextButton.performClick()
        started(WeChatLoginAct::class.java)
        assertEquals(0, MusicResp.selectIndex)

        assertTrue(loggedIn())
        // After the login, a non-member's next screen is the purchase one.
        started(BuyAct::class.java)
        // what a paid order brings: the backend's membership, then the app's refresh
        backend.users.single { it.nickName == "newcomer" }.memberType = "0"
        AccountVM.paySuccess()
        waitUntil { AccountVM.isUserMember() }
        // rows() with no argument clicks nothing and reads the latest dialog again, so it sees the
        // same open list after its rows have been rebound.
        idleFor(1000)
        assertTrue(rows().all { it.lockImage.visibility == View.GONE })
        rows()[2].root.performClick()
        assertEquals("安神", title(music))
    }

    @Test
    fun theLastListIsUsedWhenTheBackendFails() {
        startWithTracks("offline")
        val names = MusicResp.musicList.map { it.name }
        // The list is cleared so the assertion proves it was filled again, not left over.
        MusicResp.musicList.clear()
        backend.stop()
        try {
            runBlocking { MusicResp.getMusicFromNetWork() }
        } finally {
            // Started in finally so the port is served again even if the fetch throws.
            backend = BackendServer.start(ApiEndpoint.port)
        }
        assertEquals(names, MusicResp.musicList.map { it.name })

        // a body that can't be read: the last list is used, and it stays the cached one
        MusicResp.musicList.clear()
        backend.stop()
        // A plain HTTP server on the backend's loopback port answers every path with 200 and an
        // HTML body, which can't be read as the track list.
        val garbled = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), ApiEndpoint.port), 0)
        garbled.createContext("/") { it.sendResponseHeaders(200, 0); it.responseBody.use { body -> body.write("<html>".toByteArray()) } }
        garbled.start()
        try {
            runBlocking { MusicResp.getMusicFromNetWork() }
        } finally {
            garbled.stop(0)
            backend = BackendServer.start(ApiEndpoint.port)
        }
        assertEquals(names, MusicResp.musicList.map { it.name })
    }

    @Test
    fun previousFromTheFirstAndNextFromTheLastWrapAround() {
        // A member has no locked tracks, so the wrap-around is not cut short by the login screen.
        member("looper")
        val music = openMusic()
        // Previous from index 0 goes to index 4, the last of the five.
        music.binding.lastButton.performClick()
        assertEquals("暮鼓", title(music))
        assertEquals(4, MusicResp.selectIndex)
        music.binding.nextButton.performClick()
        assertEquals("清心", title(music))
        assertEquals(0, MusicResp.selectIndex)
    }
}
