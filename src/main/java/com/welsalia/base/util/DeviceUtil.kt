package com.welsalia.base.util

import android.content.Context
import android.os.Build

/**
 * 设备信息
 */
object DeviceUtil {
    /**
     * 品牌、型号、系统版本与设备号，随反馈一起提交
     */
    fun getDeviceInfo(context: Context): String =
        "${Build.BRAND} ${Build.MODEL}, Android ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT}), " +
            DeviceIdUtil.getDeviceId(context)
}
