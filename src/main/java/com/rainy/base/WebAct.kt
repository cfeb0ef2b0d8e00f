/*
 * Builds a web screen in code, with no layout file. A title bar on top shows the "title" extra and
 * closes the screen when tapped. Below it, a WebView loads the "url" extra.
 */
package com.rainy.base

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * 网页页面：extras "title" 为标题，"url" 为地址
 */
class WebAct : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This factor converts the 48 dp bar height to pixels; at density 2.0 the bar is 96 px
        // tall.
        val density = resources.displayMetrics.density
        val titleView = TextView(this).apply {
            text = intent.getStringExtra("title")
            textSize = 18f
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#141414"))
            gravity = Gravity.CENTER
            setOnClickListener { finish() }
        }
        val webView = WebView(this).apply {
            // A plain WebViewClient keeps link navigation inside this WebView rather than handing
            // it to another app.
            webViewClient = WebViewClient()
            loadUrl(intent.getStringExtra("url") ?: "")
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView, ViewGroup.LayoutParams.MATCH_PARENT, (48 * density).toInt())
            // Height 0 with weight 1 gives the WebView all the height left under the title bar.
            addView(webView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        })
    }
}
