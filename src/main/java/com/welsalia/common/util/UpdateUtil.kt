/*
 * Sends the user to this app's store page, choosing between the store that matches the device
 * brand, any app that handles market links, or a web page. It also saves a downloaded package and
 * then hands it to the installer. Store launches report a missing store as a false result instead
 * of an exception.
 */
package com.welsalia.common.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.welsalia.base.util.ApkUtil
import com.welsalia.common.data.constants.AhzyCommonConstants
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

/**
 * 升级：跳转应用商店，或下载安装包
 */
object UpdateUtil {
    /**
     * Keys are compared with the upper-cased Build.BRAND. Where a brand lists two stores, they are
     * tried in list order.
     */
    private val brandStores = mapOf(
        AhzyCommonConstants.BRAND_HUAWEI to listOf(AhzyCommonConstants.PACKAGE_NAME_HUAWEI_STORE),
        AhzyCommonConstants.BRAND_HONOR to listOf(AhzyCommonConstants.PACKAGE_NAME_HUAWEI_STORE),
        AhzyCommonConstants.BRAND_XIAOMI to listOf(AhzyCommonConstants.PACKAGE_NAME_XIAOMI_STORE),
        AhzyCommonConstants.BRAND_REDMI to listOf(AhzyCommonConstants.PACKAGE_NAME_XIAOMI_STORE),
        AhzyCommonConstants.BRAND_OPPO to listOf(
            AhzyCommonConstants.PACKAGE_NAME_OPPO_STORE_NEW, AhzyCommonConstants.PACKAGE_NAME_OPPO_STORE
        ),
        AhzyCommonConstants.BRAND_ONEPLUS to listOf(AhzyCommonConstants.PACKAGE_NAME_OPPO_STORE_NEW),
        AhzyCommonConstants.BRAND_REALME to listOf(AhzyCommonConstants.PACKAGE_NAME_OPPO_STORE_NEW),
        AhzyCommonConstants.BRAND_VIVO to listOf(AhzyCommonConstants.PACKAGE_NAME_VIVO_STORE),
    )

    /**
     * 打开本机品牌的应用商店，没有安装时返回 false
     */
    fun gotoPhoneBrandStore(context: Context): Boolean {
        val stores = brandStores[Build.BRAND.uppercase()] ?: return false
        // any stops at the first store that opens, so the second store is only tried when the
        // first is not installed.
        return stores.any { openStore(context, it) }
    }

    /**
     * 用任一能打开 market 链接的应用商店打开本应用的详情页
     */
    fun gotoAppStore(context: Context): Boolean = openStore(context, null)

    /**
     * 打开应用宝网页版的本应用页面
     */
    fun openYingYongBaoH5(context: Context) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=${context.packageName}"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    private fun openStore(context: Context, storePackage: String?): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (storePackage != null) intent.setPackage(storePackage)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    /**
     * 把下载内容写入文件，每写一段在主线程回调 (总长度, 已写长度)，写完后安装
     */
    suspend fun saveFile(context: Context, body: ResponseBody, path: String, progress: (Long, Long) -> Unit) {
        val file = File(path)
        val tmp = File("$path.tmp")
        // contentLength is -1 when the length is unknown. In that case written < max never holds,
        // and only the final callback fires.
        val max = body.contentLength()
        var written = 0L
        body.byteStream().use { input ->
            tmp.outputStream().use { output ->
                val buffer = ByteArray(8 * 1024)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    output.write(buffer, 0, read)
                    written += read
                    // The chunk where written reaches max is skipped here. For max 20000 with full
                    // 8 KiB reads, 8192 and 16384 are reported here, and 20000 only by the final
                    // report.
                    if (written < max) withContext(Dispatchers.Main) { progress(max, written) }
                }
            }
        }
        // Data goes to path.tmp first and is moved to path only after the stream has ended.
        tmp.renameTo(file)
        withContext(Dispatchers.Main) {
            // Reports (written, written) so the last callback shows completion even when the
            // length was unknown, then installs from path.
            progress(written, written)
            ApkUtil.install(context, path)
        }
    }
}
