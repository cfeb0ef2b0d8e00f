/*
 * Opens a configured search page in a web fragment. The URL template is an extra value on the
 * search ad platform entry in AdOptionUtil, and it is used only while that entry is enabled. The
 * query text replaces the placeholder.
 */
package com.welsalia.common.util

import android.net.Uri
import android.text.TextUtils
import com.welsalia.common.module.web.WebPageFragment
import timber.log.Timber

class SearchUtil {

    companion object {
        private const val SEARCH_TXT = "{searchTxt}"

        private const val SEARCH_AD_PLATFORM = "search_ad_platform"
    }

    /**
     * Returns null when the platform is disabled, so gotoSearchWeb stops without opening anything.
     */
    private fun getUrl(): String? {
        if (!AdOptionUtil.adIsShow(
                SEARCH_AD_PLATFORM
            )
        ) {
            return null
        }
        return AdOptionUtil.extraValue(
            SEARCH_AD_PLATFORM
        )
    }

    private fun appendSearch(url: String, info: String): String {
        var ret = url

        // Info is inserted URL-encoded. A URL without the placeholder is used unchanged.
        if (url.contains(SEARCH_TXT)) {
            ret = url.replace(SEARCH_TXT, Uri.encode(info))
        }

        return ret
    }

    /**
     * any is passed through unchanged to WebPageFragment.start. A missing or empty URL returns
     * silently.
     */
    fun gotoSearchWeb(any: Any, info: String, title: String = "搜索") {
        val urlTemp = getUrl()
        if (urlTemp.isNullOrEmpty()) return

        val url = appendSearch(urlTemp, info)

        Timber.i("append url:$url")
        if (TextUtils.isEmpty(url)) {
            return
        }

        // A launch failure is logged and not rethrown.
        kotlin.runCatching {
            WebPageFragment.start(any, url, title)
        }.onFailure {
            Timber.e("start failed:$it")
        }
    }
}
