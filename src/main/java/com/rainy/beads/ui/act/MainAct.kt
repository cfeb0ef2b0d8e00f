/*
 * Runs the main screen: it binds the layout to MainVM and the shared ShareVM, hands the bead list
 * to MainViewController, and answers each tap with a sound, a floating text animation and a count
 * increment. An observer on ShareVM.autoEnable starts or stops a LoopUtil that repeats the sound,
 * animation and scroll without touches, and onDestroy cancels that loop and detaches the observer.
 */
package com.rainy.beads.ui.act

import android.os.Bundle
import androidx.lifecycle.Observer
import com.welsalia.common.module.main.AhzyMainActivity
import com.rainy.beads.databinding.ActMainBinding
import com.rainy.beads.ui.vc.MainAnim
import com.rainy.beads.ui.vc.MainViewController
import com.rainy.beads.ui.vm.MainVM
import com.rainy.beads.ui.vm.ShareVM
import com.rainy.beads.utils.LoopUtil
import com.rainy.beads.utils.PlayerUtil
import com.rainy.log.KLog
import com.rainy.utils.StatusBarUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 功能描述:主页
 */
class MainAct : AhzyMainActivity<ActMainBinding, MainVM>() {

    override val mViewModel: MainVM by viewModel()
    private var loopUtil: LoopUtil? = null
    private var autoObserver: Observer<Boolean>? = null
    private val mainVC: MainViewController by lazy { MainViewController() }


    internal val mainAnim: MainAnim by lazy { MainAnim() }

    /**
     * 设置自动点击功能
     */
    private fun setAuto() {
        // This observer is not tied to the activity lifecycle, and it also receives the current
        // value as soon as it is registered. onDestroy removes it.
        autoObserver = Observer<Boolean> {
            // A closing screen starts no loop.
            if (isDestroyed) return@Observer
            if (it) {
                // Stops a second loop from starting when true arrives again, such as when the
                // current value is replayed on registration.
                if (loopUtil != null) return@Observer
                loopUtil = LoopUtil()
                loopUtil?.loop(0) {
                    PlayerUtil.play()
                    mainAnim.showTextViewAnim(mViewBinding.fl)
                    mainAnim.smoothScrollToPosition(mViewBinding.recyclerView)
                }
            } else {
                // Cancelling and clearing the field lets a later true build a fresh loop.
                loopUtil?.cancel()
                loopUtil = null
            }
        }.also { ShareVM.autoEnable.observeForever(it) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Lets LiveData used in the layout expressions update the views while this activity is
        // alive.
        mViewBinding.lifecycleOwner = this
        mViewBinding.viewModel = mViewModel
        mViewBinding.shareVM = ShareVM
        //设置状态栏透明
        StatusBarUtil.setTransparent(this, true)
        //检查版本更新
        mViewModel.checkVersion(this)

        // The adapter and touch handler are set before setAuto, so a true value replayed on
        // registration finds the list ready to scroll.
        mainVC.setAdapter(
            this,
            mViewBinding.recyclerView,
            mViewModel,
            mainAnim
        ) //设置功德珠列表适配器

        //设置功德珠列表点击事件
        mainVC.setTouch(mViewBinding.recyclerView) { isMove ->
            //如果自动点击开启，不处理
            if (ShareVM.autoEnable.value == true) return@setTouch
            //播放音效
            PlayerUtil.play()
            //显示功德+1动画
            mainAnim.showTextViewAnim(mViewBinding.fl)
            KLog.i("isMove:$isMove")
            //如果isMove == true，则表示以条目为单位推进，直接累加总功德，不进行其它操作
            //如果isMove == false,则表示以单个功德珠为单位推进，需要让功德珠进行移动

            //累加总功德数
            ShareVM.size.value = ShareVM.size.value?.plus(1)
            //显示好评提示弹窗
            mainVC.showGoodDialog(this)
            if (!isMove)
            //移动功德珠
                mainAnim.smoothScrollToPosition(mViewBinding.recyclerView)

        }
        //设置定时器自动推进
        setAuto()
    }

    override fun onDestroy() {
        // The loop is cancelled before the observer is removed; the isDestroyed check inside the
        // observer covers any value delivered in between.
        loopUtil?.cancel()
        autoObserver?.let { ShareVM.autoEnable.removeObserver(it) }
        super.onDestroy()
    }

}
