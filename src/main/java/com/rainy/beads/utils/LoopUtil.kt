/*
 * Repeats an action on the main thread until it is cancelled. loop runs the action at once, then
 * posts a Handler message whose what is the tag, and each matching message runs it again. cancel
 * removes the pending message, which ends the chain.
 */
package com.rainy.beads.utils

import android.os.Handler
import android.os.Looper
import android.os.Message

import com.rainy.beads.ui.vm.ShareVM

import kotlin.properties.Delegates

class LoopUtil {
    fun cancel() {
        handler.removeMessages(tag)
    }

    fun loop(tag: Int, action: () -> Unit) {
        this.tag = tag
        this.action = action
        step()
    }

    private var tag: Int by Delegates.notNull()

    // runs the action, then schedules the next run after the configured delay
    private fun step() {
        action()
        val message = handler.obtainMessage(tag)
        // The delay is autoTime times ten milliseconds, so 50 gives 500 ms; with no value it uses
        // 100, which gives 1000 ms.
        handler.sendMessageDelayed(message, (ShareVM.autoTime.value?.toLong() ?: 100L) * 10)
    }

    private lateinit var action: () -> Unit

    private val handler = Handler(Looper.getMainLooper(), object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            // A message left over from an earlier tag is ignored, so only the current loop goes
            // on.
            if (msg.what == tag) {
                step()
            }
            return true
        }

    })
}
