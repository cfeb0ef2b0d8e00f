/*
 * Keeps the string form of each value in a DiskLruCache stored in a "network" folder under the
 * app's cache directory. Every method goes through the diskLruCache getter, which reopens the
 * store whenever the held instance is closed, so no method needs its own open step. Only value
 * slot 0 is read or written, whatever valueCount is.
 */
package com.welsalia.base.coroutine.cache

import android.app.Application
import android.content.Context
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import org.koin.java.KoinJavaComponent

class DiskCache(
    private val cacheVersion: Int = 1,
    private val maxSize: Long = 1024 * 1024 * 10L,
    private val valueCount: Int = 1
) : Cache {

    private var openedCache: DiskLruCache? = null

    /**
     * Opened on first use, and again after clear() has closed it, so the Application is fetched
     * from Koin only then.
     */
    private val diskLruCache: DiskLruCache
        get() = openedCache?.takeUnless { it.isClosed } ?: run {
            val application: Context = KoinJavaComponent.inject<Application>(Application::class.java).value

            // externalCacheDir can be null when external storage is unavailable, so the internal
            // cache dir is used then.
            val diskCacheDir: File = application.externalCacheDir ?: application.cacheDir
            DiskLruCache.open(File(diskCacheDir, "network"), cacheVersion, valueCount, maxSize)
        }.also { openedCache = it }

    override fun get(key: Any): Any? {
        var snapshot: DiskLruCache.Snapshot? = null
        var inputStream: InputStream? = null
        var value: String? = null
        val bytes: ByteArray
        try {
            //查找key对应的缓存

            snapshot = diskLruCache.get(key.toString())
            inputStream = snapshot?.getInputStream(0)
            // A missing entry gives a null snapshot, so this also returns null.
            if (null == inputStream) return null
            bytes = inputStream.readBytes()
            // Decoded with the platform default charset, the same one that OutputStreamWriter uses
            // in set().
            value = String(bytes, Charset.defaultCharset())
            return value
        } catch (e: IOException) {
            try {
                inputStream?.close()
            } catch (ignored: IOException) {
            }
        } finally {
            snapshot?.close()
        }

        return value
    }

    override fun set(key: Any, value: Any) {
        if (diskLruCache == null) return

        var editor: DiskLruCache.Editor? = null
        var bw: BufferedWriter? = null
        try {
            //查找key对应的entry
            editor = diskLruCache.edit(key.toString())
            // With no editor the value is dropped without an error.
            if (null == editor) return
            val os = editor.newOutputStream(0)
            bw = BufferedWriter(OutputStreamWriter(os))
            bw.write(value.toString())
            // Flushed first, so the committed entry holds the whole value.
            bw.flush()
            editor.commit()
            //刷新
            diskLruCache.flush()
        } catch (e: IOException) {
            try {
                // Aborting leaves the partial write uncommitted.
                editor?.abort()
            } catch (ignored: IOException) {
            }
        } finally {
            try {
                bw?.close()
            } catch (ignored: IOException) {
            }
        }
    }

    /**
     * The backing field is ignored: each read asks the disk store for its size and truncates the
     * Long to Int, so a setter call has no effect.
     */
    override var size: Int = 0
        get() {
            // 需要注意的是 这里返回的size 是long类型的
            // 虽然 存在缓存中size是整形的
            val size = diskLruCache.size()
            return size.toInt()
        }

    @Throws(IOException::class)
    override fun remove(key: Any): Any {
        return diskLruCache.remove(key.toString())
    }

    override fun clear() {
        diskLruCache.delete()
    }
}
