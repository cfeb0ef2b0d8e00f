/*
 * Purchase screen that links two view models. PriceVM supplies the product list and reports
 * clicks, while BuyVM holds the chosen product and pay type and runs the payment. onCreate gives
 * BuyVM a way to reach this activity and keeps selectPrice in step with list clicks. Two views
 * switch payType, and its observer swaps the check images.
 */
package com.rainy.beads.ui.act

import com.bririvik.fozhu.R
import com.rainy.base.BaseMVVMActivity
import com.rainy.beads.databinding.ActBuyBinding
import com.rainy.beads.ui.vm.BuyVM
import com.rainy.beads.ui.vm.PriceVM

/**
 * 功能描述:购买会员，选择商品与支付方式后支付
 */
class BuyAct : BaseMVVMActivity<ActBuyBinding, BuyVM>() {
    private val priceVM by lazy { PriceVM() }

    override fun getContentViewId(): Int = R.layout.act_buy

    override fun createViewModel(): BuyVM = BuyVM()

    override fun doDataBind() {
        binding.setPriceVM(priceVM)
        binding.setBuyVM(viewModel)
    }

    override fun onCreate() {
        // A lambda rather than a stored activity; BuyVM calls it each time pay and payResult run.
        viewModel.actionAct = { this@BuyAct }
        // 选中的商品即要支付的商品，列表加载后先报告第一个；列表已先到时取它选中的那个
        priceVM.actionItemClick = { viewModel.selectPrice = it }
        viewModel.selectPrice = priceVM.data.value?.firstOrNull { it.isSelect }
        binding.imgBack.setOnClickListener { finish() }
        binding.view1.setOnClickListener { viewModel.payType.value = BuyVM.PAY_WECHAT }
        binding.view2.setOnClickListener { viewModel.payType.value = BuyVM.PAY_ALIPAY }
        viewModel.payType.observe(this) {
            binding.imgPayStatusWx.setImageResource(
                if (it == BuyVM.PAY_WECHAT) R.mipmap.img_wechat_check else R.mipmap.img_wechat_normal
            )
            binding.imgPayStatus.setImageResource(
                if (it == BuyVM.PAY_ALIPAY) R.mipmap.img_wechat_check else R.mipmap.img_wechat_normal
            )
        }
    }
}
