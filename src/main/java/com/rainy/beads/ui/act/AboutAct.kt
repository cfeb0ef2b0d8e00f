/*
 * About screen on the base data binding flow. It binds AboutVM as the layout's viewModel, makes
 * the back image finish the screen, and shows the installed version name with a "v" prefix.
 */
package com.rainy.beads.ui.act

import com.bririvik.fozhu.R
import com.rainy.base.BaseMVVMActivity
import com.rainy.beads.databinding.ActAboutBinding
import com.rainy.beads.ui.vm.AboutVM

/**
 * 功能描述:关于我们
 */
class AboutAct : BaseMVVMActivity<ActAboutBinding, AboutVM>() {
    override fun getContentViewId(): Int = R.layout.act_about

    override fun createViewModel(): AboutVM = AboutVM()

    override fun doDataBind() {
        binding.setViewModel(viewModel)
    }

    override fun onCreate() {
        binding.imgBack.setOnClickListener { finish() }
        binding.tvVersion.text = "v${packageManager.getPackageInfo(packageName, 0).versionName}"
    }
}
