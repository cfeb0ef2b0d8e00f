/*
 * Base for data-bound screens. Inflation, lifecycle owner, createViewModel, doDataBind and then
 * the parameterless onCreate run in that fixed order. So binding is set before createViewModel
 * runs, and both binding and viewModel are set when the last two hooks run.
 */
package com.rainy.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * 数据绑定页面基类：设置布局、创建 ViewModel、绑定数据，然后调用无参 onCreate
 */
abstract class BaseMVVMActivity<VB : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity() {
    lateinit var binding: VB
    lateinit var viewModel: VM

    abstract fun getContentViewId(): Int

    abstract fun createViewModel(): VM

    abstract fun doDataBind()

    abstract fun onCreate()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getContentViewId())
        // Without a lifecycle owner, LiveData used in layout expressions would not update the
        // views.
        binding.lifecycleOwner = this
        viewModel = createViewModel()
        doDataBind()
        onCreate()
    }
}
