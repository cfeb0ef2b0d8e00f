/*
 * Context extensions that read the device id, read bar heights from platform dimen resources,
 * check whether the current process is the main one, and copy a file into the album.
 */
package com.rainy.utils.ktx

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.net.Uri
import android.os.Process
import android.provider.Settings
import com.rainy.utils.Utils
import com.rainy.utils.album.copyToAlbum
import java.io.File
import java.io.IOException

/**
 * 获取设备的唯一ID
 */
fun Context.getDeviceId(): String {
    val cr = this.contentResolver
    return Settings.System.getString(cr, Settings.Secure.ANDROID_ID)
}

/**
 * 获取底部导航条的高度
 */
@SuppressLint("InternalInsetResource")
fun Context.getNavBarHeight(): Int {
    val resourceId = this.resources.getIdentifier("navigation_bar_height", "dimen", "android")
    // Returns 0 when the platform has no navigation_bar_height resource.
    return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
}

/**
 * 获取顶部状态栏的高度
 */
@SuppressLint("InternalInsetResource")
fun Context.getStateBarHeight(): Int {
    val resourceId = this.resources.getIdentifier("status_bar_height", "dimen", "android")
    // Returns 0 when no status_bar_height resource exists.
    return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
}

/**
 * 当前是否在主进程中
 */
@SuppressWarnings("deprecated")
fun Context.isMainProcess(): Boolean {
    // Any exception, including one from a null process list, is printed, and the function then
    // returns false.
    try {
        val manager =
            this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processInfos = manager.runningAppProcesses
        val mainProcessName = this.packageName
        val myPid = Process.myPid()
        for (info in processInfos) {
            // A process counts as main only when both its pid and its name match, so a process
            // named like pkg:remote returns false.
            if (info.pid == myPid && mainProcessName == info.processName) {
                return true
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

/**
 * 保存到相册
 * @param fileName 相册中显示的图片名称
 * @param filePath 要保存的文件路径
 * @param relativePath 相册中显示的文件夹名称
 */
@Throws(IOException::class)
fun Context.saveToAlbum(
    fileName: String,
    filePath: String,
    relativePath: String? = null
): Uri? {
    // The receiver context is not used here; Utils.app is passed to copyToAlbum along with the
    // name and folder.
    return File(filePath).copyToAlbum(Utils.app, fileName, relativePath)
}
