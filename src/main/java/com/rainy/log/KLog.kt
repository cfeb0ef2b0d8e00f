/*
 * Prints messages to Logcat and, when enabled, appends them to a file per day on one background
 * thread. Builder collects the options, and its init copies them into KLog's fields and creates
 * the directory. The single-thread executor runs appends and cleanup one at a time, in submission
 * order.
 */
package com.rainy.log

import android.app.Application
import android.util.Log
import com.rainy.log.mode.LogLevel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

/**
 * 日志：输出到控制台，并可写入磁盘文件（files/klog 下，按天一个文件）
 */
object KLog {
    private var logLevel = LogLevel.INFO
    private var consoleLogEnable = true
    private var diskLogEnable = false
    private var tag = "KLog"
    private var preFixName = ""
    private var maxFileSizeMb = 1
    private var keepDays = 10
    private var logDir: File? = null
    private val diskExecutor by lazy { Executors.newSingleThreadExecutor() }

    fun create(application: Application) = Builder(application)

    fun i(msg: String) = log(LogLevel.INFO, msg)

    private fun log(level: LogLevel, msg: String) {
        // The enum order decides: with INFO set, VERBOSE and DEBUG stop here.
        if (level < logLevel) return
        // Shifts the ordinal onto Android priorities. Log.VERBOSE is 2, so INFO (ordinal 2) prints
        // at 4, which is Log.INFO.
        if (consoleLogEnable) Log.println(Log.VERBOSE + level.ordinal, tag, msg)
        // logDir stays null until Builder.init, so earlier calls never write to disk.
        val dir = logDir ?: return
        if (!diskLogEnable) return
        // The time is captured at call time, so the file's day and the stamp reflect the call, not
        // the later write.
        val time = Date()
        diskExecutor.execute {
            val day = SimpleDateFormat("yyyyMMdd", Locale.US).format(time)
            val file = File(dir, "$preFixName$day.log")
            // 单个文件超过上限后重新开始写
            if (file.length() > maxFileSizeMb * 1024L * 1024L) file.delete()
            val stamp = SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(time)
            file.appendText("$stamp ${level.name} $msg\n")
        }
    }

    /**
     * 删除保留天数之前的日志文件
     */
    private fun clean(dir: File) = diskExecutor.execute {
        // 10 days gives a cutoff 864,000,000 ms before now; files last modified before that are
        // deleted.
        val limit = System.currentTimeMillis() - keepDays * 24L * 60 * 60 * 1000
        dir.listFiles()?.filter { it.lastModified() < limit }?.forEach { it.delete() }
    }

    class Builder(private val application: Application) {
        private var level = LogLevel.INFO
        private var maxFileSize = 1
        private var disk = false
        private var console = true
        private var prefix = ""
        private var tagPre = "KLog"
        private var days = 10

        fun setLogLevel(level: LogLevel) = apply { this.level = level }

        /** 单个日志文件大小上限，单位 MB */
        fun setMaxFileSize(size: Int) = apply { maxFileSize = size }

        fun setDiskLogEnable(enable: Boolean) = apply { disk = enable }

        fun setConsoleLogEnable(enable: Boolean) = apply { console = enable }

        fun setPreFixName(name: String) = apply { prefix = name }

        fun setTagPreName(name: String) = apply { tagPre = name }

        /** 日志文件保留天数 */
        fun setKeepDays(days: Int) = apply { this.days = days }

        fun init() {
            logLevel = level
            maxFileSizeMb = maxFileSize
            diskLogEnable = disk
            consoleLogEnable = console
            preFixName = prefix
            tag = tagPre
            keepDays = days
            // Cleanup runs only when disk logging is on, once for each init.
            logDir = File(application.filesDir, "klog").apply { mkdirs() }.also { if (disk) clean(it) }
        }
    }
}
