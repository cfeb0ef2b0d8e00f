/*
 * Computes the lowercase hex SHA-1 of the app's first signing certificate and passes it, with the
 * store type's ordinal, to the native d from the logic library, which is loaded when the object is
 * first used. A missing package or algorithm yields null, and verify then returns without calling
 * d.
 */
package com.welsalia.signature

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import com.welsalia.common.data.bean.StoreType
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object SignatureVerifier {

    init {
        System.loadLibrary("logic")
    }

    external fun d(sign: String, signIndex: Int): String

    /**
     * 获取SHA1签名信息
     */
    private fun getSHA1Signature(context: Context): String? {
        try {
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNATURES
            )
            val signature = packageInfo.signatures[0].toByteArray()
            val md = MessageDigest.getInstance("SHA1")
            val digest = md.digest(signature)
            val hexString = StringBuilder()
            for (aDigest in digest) {
                // Masking with 0xFF gives 0..255, so negative bytes don't get an ffffff prefix;
                // single digits get a leading zero, e.g. 0x0A becomes 0a.
                val appendString = Integer.toHexString(0xFF and aDigest.toInt())
                    .lowercase(Locale.US)
                if (appendString.length == 1) hexString.append("0")
                hexString.append(appendString)
            }
            return hexString.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return null
    }

    fun verify(application: Application, storeType: StoreType) {
        val sign = getSHA1Signature(application)
        if (sign == null || sign.isEmpty()) {
            // 没有拿到本地签名，跳过校验
            return
        }
        // The ordinal changes if StoreType entries are reordered.
        d(sign, storeType.ordinal)
    }

}
