/*
 * Shows the feedback screen, opened through start with IntentStarter. On creation it sets the
 * status bar colour and dark or light mode from AhzyLib's config. It binds the view model to the
 * layout and registers itself as the view model's ViewModelAction. After a successful submit the
 * view model calls onSubmitSuccess, which closes the page.
 */
package com.welsalia.common.module.feedback

import android.graphics.Color
import android.os.Bundle
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.AhzyLib
import com.welsalia.common.databinding.FragmentFeedbackBinding
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * des : 意见反馈Fragment
 */
class FeedbackFragment: BaseVMFragment<FragmentFeedbackBinding, FeedbackViewModel>(), FeedbackViewModel.ViewModelAction {

    companion object{
        fun start(any : Any){
            IntentStarter.create(any).startFragment(FeedbackFragment::class.java)
        }
    }

    override val mViewModel: FeedbackViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // When no colour is configured (stateBgColor is null), the bar falls back to white.
        activity?.window?.statusBarColor = AhzyLib.mAhzyConfig.stateBgColor ?: Color.WHITE
        if(AhzyLib.mAhzyConfig.stateIsDark){
            QMUIStatusBarHelper.setStatusBarDarkMode(activity)
        }else{
            QMUIStatusBarHelper.setStatusBarLightMode(activity)
        }
        // Without a lifecycle owner, the binding would not observe the LiveData fields, so typed
        // text would not reach the view model.
        mViewBinding.lifecycleOwner = this
        mViewBinding.viewModel = mViewModel
        mViewModel.setViewModelAction(this)
        mToolBar?.setTitle("意见反馈")

    }

    override fun onSubmitSuccess() {
        onToolbarBackPress()
    }
}
