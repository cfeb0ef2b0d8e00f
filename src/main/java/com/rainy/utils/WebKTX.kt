/*
 * Opens WebAct with title and url extras from the Application context, which needs NEW_TASK
 * because it is not an Activity.
 */
@file:JvmName("WebKTX")

package com.rainy.utils

import android.content.Intent
import com.rainy.base.WebAct

/**
 * 打开网页页面
 */
fun startWebAct(url: String, title: String) {
    Utils.app.startActivity(
        Intent(Utils.app, WebAct::class.java)
            .putExtra("title", title)
            .putExtra("url", url)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
