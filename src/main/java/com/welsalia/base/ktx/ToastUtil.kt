@file:JvmName("ToastUtil")

package com.welsalia.base.ktx

import android.content.Context

fun toast(context: Context, msg: String) = context.toast(msg)

fun longToast(context: Context, msg: String) = context.longToast(msg)
