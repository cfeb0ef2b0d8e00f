/*
 * Starts activities and shows short toasts from the Application context, so no Activity is needed.
 */
@file:JvmName("TopKTX")

package com.rainy.utils.top

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.rainy.utils.Utils

/**
 * 从任意位置打开页面（以 Application 启动，需新任务标记）
 */
fun startAct(cls: Class<out Activity>) {
    Utils.app.startActivity(Intent(Utils.app, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * Without JvmName, both forms would compile to static startAct(Class) methods and clash.
 */
@JvmName("startActOf")
fun Class<out Activity>.startAct() = startAct(this)

fun toast(msg: String) {
    Toast.makeText(Utils.app, msg, Toast.LENGTH_SHORT).show()
}
