package com.welsalia.base.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.qmuiteam.qmui.widget.QMUITopBarLayout

/**
 * 数据绑定 Fragment 基类：按泛型的绑定类型创建布局，可带标题栏
 */
abstract class BaseVMFragment<VB : ViewDataBinding, VM : ViewModel> : Fragment() {
    abstract val mViewModel: VM
    lateinit var mViewBinding: VB
    var mToolBar: QMUITopBarLayout? = null

    open fun isSupportToolbar() = true

    /**
     * 返回：在返回栈中时出栈，否则关闭所在页面
     */
    open fun onToolbarBackPress() {
        if (parentFragmentManager.backStackEntryCount > 0) parentFragmentManager.popBackStack()
        else activity?.finish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = inflateBinding(inflater, container)
        if (!isSupportToolbar()) return mViewBinding.root
        val (root, toolbar) = withToolbar(mViewBinding.root) { onToolbarBackPress() }
        mToolBar = toolbar
        return root
    }
}
