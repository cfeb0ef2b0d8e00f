/*
 * Contract for a key-value cache with indexed get and set, a size, removal and clearing.
 */
package com.welsalia.base.coroutine.cache

import java.io.IOException

interface Cache {
    operator fun set(key: Any, value: Any)
    operator fun get(key: Any): Any?
    var size: Int
    @Throws(IOException::class)
    fun remove(key: Any): Any
    fun clear()
}
