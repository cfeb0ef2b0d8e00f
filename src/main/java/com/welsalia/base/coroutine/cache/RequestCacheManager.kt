/*
 * Caches request results as Moshi JSON in two tiers, memory first and then disk, through a shared
 * lazy INSTANCE. save() serializes once and writes the same string to both tiers. get() reads
 * memory, falls back to disk, and parses the result with the adapter for the given Type. Disk keys
 * are URL-encoded as UTF-8 on both paths so that they match.
 */
package com.welsalia.base.coroutine.cache

import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import java.net.URLEncoder
import org.koin.java.KoinJavaComponent

class RequestCacheManager {

    companion object {
        val INSTANCE by lazy { RequestCacheManager() }
    }

    /** 默认内存缓存最大值5M  */
    private var mMemoryCacheMaxSize = 1024 * 1024 * 5

    /** 默认磁盘缓存最大值10M  */
    private var mDiskCacheMaxSize = 1024 * 1024 * 10L

    private var mCacheVersion = 1

    private var mValueCount = 1

    private val diskCache by lazy { DiskCache(mCacheVersion, mDiskCacheMaxSize, mValueCount) }

    private val memoryCache by lazy { MemoryCache(mMemoryCacheMaxSize.toLong()) }

    /**
     * This only takes effect if called before the first get() or save(), because both caches are
     * built lazily from these fields on first access.
     */
    fun cacheConfig(memoryCacheMaxSize: Int, diskCacheMaxSize: Long, cacheVersion: Int = 1, valueCount: Int = 1) {
        mMemoryCacheMaxSize = memoryCacheMaxSize
        mDiskCacheMaxSize = diskCacheMaxSize
        mCacheVersion = cacheVersion
        mValueCount = valueCount
    }

    /**
     * 读取内存缓存，如果为空，读取硬盘缓存
     */
    operator fun <T> get(key: String, type: Type): T? {
        // A disk hit is not copied back into memory.
        val json = memoryCache[key]
                ?: //获取硬盘缓存
                diskCache[URLEncoder.encode(key, "utf-8")] ?: return null

        return KoinJavaComponent.inject<Moshi>(Moshi::class.java).value.adapter<T>(type).fromJson(json.toString())
    }

    //存入缓存数据

    /**
     * 存入缓存数据
     */
    fun <T> save(key: String, value: T?, type: Type) {
        // Empty keys and null values are skipped, so null is never cached.
        if (key == "" || value == null) return
        val json = KoinJavaComponent.inject<Moshi>(Moshi::class.java).value.adapter<T>(type).toJson(value)
        memoryCache[key] = json
        diskCache[URLEncoder.encode(key, "utf-8")] = json
    }
}
