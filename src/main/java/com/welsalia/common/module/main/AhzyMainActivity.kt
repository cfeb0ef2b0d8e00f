/*
 * Base for main screens that turn off the toolbar support of the shared activity base.
 */
package com.welsalia.common.module.main

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.welsalia.base.arch.BaseVMActivity

/**
 * 主页基类：全屏内容，没有标题栏
 */
abstract class AhzyMainActivity<VB : ViewDataBinding, VM : ViewModel> : BaseVMActivity<VB, VM>() {
    override fun isSupportToolbar() = false
}
