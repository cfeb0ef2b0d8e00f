/*
 * Runs an action at once and then again about every second on the main thread. Each step posts a
 * delayed message that calls step again, until cancel removes it.
 */
package com.rainy.beads.utils

import android.os.Handler
import android.os.Looper
import android.os.Message

class MusicLoopUtil {

    private var tag = 1

    private lateinit var action: () -> Unit
    private val handler = Handler(Looper.getMainLooper(), object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            if (msg.what == tag) {
                step()
            }
            return true
        }
    })


    fun loop(action: () -> Unit) {
        this.action = action
        step()
    }

    private fun step() {
        action()
        handler.sendMessageDelayed(handler.obtainMessage(tag), 1000)
    }

    /**
     * Only a pending message is removed, so a step that is already running still posts its next
     * message.
     */
    fun cancel() {
        handler.removeMessages(tag)
    }
}
