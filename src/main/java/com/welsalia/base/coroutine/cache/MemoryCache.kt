/*
 * In-memory Cache that delegates every operation to an LruCache built with the optional maxSize.
 */
package com.welsalia.base.coroutine.cache

class MemoryCache(maxSize: Long? = null) : Cache by LruCache(maxSize) {

}
