package com.rainy.beads

import android.os.Looper
import android.view.View
import backend.BackendServer
import com.welsalia.common.net.ApiEndpoint
import org.junit.After
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Base of the app's tests: the backend stand-in runs, and the app's endpoint points at it, before the app starts
 * (each test class runs in its own JVM); Koin, started by every App.onCreate, is stopped after each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            if (::backend.isInitialized) return
            // a free port, so that test runs side by side don't meet; the app reads it when it starts
            backend = BackendServer.start(0)
            ApiEndpoint.port = backend.port
        }
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    /**
     * Runs the main looper, the app's clock moving on 50 ms a round, until [done] holds; background
     * work (HTTP) goes on in real time in between.
     */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.nanoTime() + timeoutMs * 1_000_000
        while (true) {
            idleFor(50)
            if (done()) return
            check(System.nanoTime() < end) { "condition not met in $timeoutMs ms" }
            Thread.sleep(10)
        }
    }

    /** Moves the app's clock on, running what falls due. */
    fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}

/** The one view under this one that shows [text], as a user finds it. */
fun View.withText(text: String): View =
    ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single()

/** A tap on a text goes to the first of it and its parents that takes clicks. */
fun View.tap() = generateSequence(this) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
