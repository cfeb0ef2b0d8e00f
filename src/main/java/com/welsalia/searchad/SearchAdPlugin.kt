/*
 * Implements the search ad plugin by building a new SearchAdWebViewLayout from the given context
 * and response on each call.
 */
package com.welsalia.searchad

import android.content.Context
import android.view.View
import com.welsalia.common.data.bean.SearchAdResp
import com.welsalia.common.plugin.ISearchAdPlugin

class SearchAdPlugin : ISearchAdPlugin {
    override fun getAutoSearchWebViewLayout(context: Context, searchAdResp: SearchAdResp): View {
        return SearchAdWebViewLayout(context, searchAdResp)
    }
}
