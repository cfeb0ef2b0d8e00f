/*
 * Fetches goods from AhzyLib without a token and maps each one into a PriceInfo; getPayInfo makes
 * the call and hands the result to getPriceInfoList.
 */
package com.rainy.beads.resp

import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.GoodInfo
import com.rainy.beads.dto.PriceInfo
import com.rainy.beads.ui.vm.PriceVM
import timber.log.Timber

class PriceResp {
    /**
     * All items share one theme: three or more goods give TYPE_MORE, while zero to two give
     * TYPE_DOUBLE; missing text becomes an empty string and a missing original price becomes 0.0.
     */
    private fun getPriceInfoList(payInfo: List<GoodInfo>): List<PriceInfo> {
        return mutableListOf<PriceInfo>().let {
            // index is the position; only the first good starts selected.
            payInfo.forEachIndexed { index, goodInfo ->
                it.add(
                    PriceInfo(
                        tips = goodInfo.angleCopy ?: "",
                        name = goodInfo.name ?: "",
                        originalPrice = goodInfo.originalPrice ?: 0.0,
                        realPrice = goodInfo.realPrice,
                        id = goodInfo.id,
                        isSelect = index == 0,
                        payPageCopy = goodInfo.payPageCopy ?: "",
                        bottomCopy = goodInfo.bottomCopy ?: "",
                        theme = if (payInfo.size > 2) PriceVM.TYPE_MORE else PriceVM.TYPE_DOUBLE
                    )
                )
            }
            return it
        }
    }

    suspend fun getPayInfo(): List<PriceInfo>? {
        // Any exception from the request or the mapping is logged and returned as null, so callers
        // get null on failure rather than an empty list.
        return runCatching {
            getPriceInfoList(
                AhzyLib.getGoodListWithOutToken(
                    "YOUR_APP_ID"
                )
            )
        }.onFailure {
            Timber.i("获取商品失败:$it")
        }.getOrNull()
    }
}
