/*
 * A lazily created singleton that hands any event object to registered callbacks on the main
 * thread. Register, unregister and post each lock the subscriber list, so they may be called from
 * any thread.
 */
package bus

import android.os.Handler
import android.os.Looper

/**
 * 事件分发：在主线程把事件交给已注册的订阅者
 */
class EventDispatcher private constructor() {
    private val subscribers = mutableListOf<(Any) -> Unit>()
    private val handler = Handler(Looper.getMainLooper())

    companion object {
        private val instance by lazy { EventDispatcher() }

        @JvmStatic
        fun getDefault() = instance
    }

    fun register(subscriber: (Any) -> Unit) = synchronized(subscribers) { subscribers.add(subscriber) }

    fun unregister(subscriber: (Any) -> Unit) = synchronized(subscribers) { subscribers.remove(subscriber) }

    fun post(event: Any) {
        // The snapshot is taken under the lock, so a callback registered after this post misses
        // this event.
        val targets = synchronized(subscribers) { subscribers.toList() }
        handler.post { targets.forEach { it(event) } }
    }
}
