package com.welsalia.base.arch

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.qmuiteam.qmui.widget.QMUITopBarLayout

/**
 * 数据绑定页面基类：按泛型的绑定类型创建布局，可带标题栏，然后调用 onActivityCreated
 */
abstract class BaseVMActivity<VB : ViewDataBinding, VM : ViewModel> : AppCompatActivity() {
    abstract val mViewModel: VM
    lateinit var mViewBinding: VB
    var mToolBar: QMUITopBarLayout? = null

    open fun isSupportToolbar() = true

    open fun onActivityCreated(savedInstanceState: Bundle?) {
    }

    open fun onToolbarBackPress() = finish()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = inflateBinding(layoutInflater, null)
        if (isSupportToolbar()) {
            val (root, toolbar) = withToolbar(mViewBinding.root) { onToolbarBackPress() }
            mToolBar = toolbar
            setContentView(root)
        } else {
            setContentView(mViewBinding.root)
        }
        onActivityCreated(savedInstanceState)
    }
}
