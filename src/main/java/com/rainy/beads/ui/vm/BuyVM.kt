/*
 * Payment view model. pay reads selectPrice and payType and starts the matching payment call in
 * viewModelScope. payResult logs the outcome and shows a toast. On success it also updates
 * AccountVM and finishes the activity.
 */
package com.rainy.beads.ui.vm

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welsalia.common.AhzyLib
import com.welsalia.common.wePayWithOutToken
import com.rainy.base.BaseViewModel
import com.rainy.beads.dto.PriceInfo
import com.rainy.log.KLog
import com.rainy.utils.top.toast
import kotlinx.coroutines.launch

/**
 * 描述: 购买VM，用选中的商品和支付方式支付
 */
class BuyVM : BaseViewModel() {
    companion object {
        const val PAY_WECHAT = 1
        /**
         * PAY_ALIPAY is 2, and in pay any payType other than 2, null included, takes the
         * PAY_WECHAT branch.
         */
        const val PAY_ALIPAY = PAY_WECHAT + 1
    }

    /**
     * Must be assigned before pay is called.
     */
    lateinit var actionAct: () -> FragmentActivity
    var selectPrice: PriceInfo? = null
    val payType = MutableLiveData(PAY_WECHAT)

    fun pay() {
        // With no product selected, pay returns silently, with no toast.
        val price = selectPrice ?: return
        // The activity is resolved before the coroutine starts; an unassigned actionAct throws
        // here.
        val act = actionAct()
        viewModelScope.launch {
            if (payType.value == PAY_ALIPAY) {
                AhzyLib.aliPayWithOutToken(act, price.realPrice, price.name, price.id) { success, _, msg ->
                    payResult(success, msg)
                }
            } else {
                // This branch passes the application rather than the activity, and null where the
                // other branch passes price.id.
                wePayWithOutToken(act.application, price.realPrice, price.name, null) { success, _, _, msg ->
                    payResult(success, msg)
                }
            }
        }
    }

    private fun payResult(success: Boolean, msg: String?) {
        KLog.i("pay result:$success $msg")
        if (!success) {
            toast("支付失败")
            return
        }
        toast("支付成功")
        // 支付成功后刷新会员状态
        AccountVM.paySuccess()
        // actionAct is called again, so this finishes whatever activity the lambda returns at
        // result time.
        actionAct().finish()
    }
}
