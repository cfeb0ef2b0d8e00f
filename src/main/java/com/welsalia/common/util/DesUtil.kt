/*
 * Encrypts text with single DES in CBC mode with PKCS5 padding and returns Base64 without line
 * breaks.
 */
package com.welsalia.common.util

import android.util.Base64
import com.welsalia.common.data.constants.AhzyCommonConstants
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec

/**
 * DES/CBC 加密，结果为 Base64 文本
 */
object DesUtil {
    fun desEncrypt(text: String): String {
        // The same bytes serve as the key (DESKeySpec reads the first 8) and as the IV (bytes 8 to
        // 15). The constant therefore needs at least 16 bytes, or this method throws.
        val secret = AhzyCommonConstants.DEVICE_NUM_ENCRYPT_IV.toByteArray()
        val key = SecretKeyFactory.getInstance("DES").generateSecret(DESKeySpec(secret))
        val cipher = Cipher.getInstance("DES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(secret.copyOfRange(8, 16)))
        return Base64.encodeToString(cipher.doFinal(text.toByteArray()), Base64.NO_WRAP)
    }
}
