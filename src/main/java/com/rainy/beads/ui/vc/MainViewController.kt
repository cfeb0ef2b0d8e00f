/*
 * Wires up the main bead list. It installs a slowed ScrollLinearLayoutManager and rebuilds the
 * adapter whenever ShareVM.beadIndex changes. It also keeps MainAnim.lastIndex equal to the last
 * visible item, so MainAnim's one-step scroll advances from what is on screen. setTouch sorts
 * finger releases into drags and debounced taps, and showGoodDialog shows GoodDialog once, gated
 * by a stored flag.
 */
package com.rainy.beads.ui.vc

import android.annotation.SuppressLint
import android.view.MotionEvent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rainy.beads.ui.act.MainAct
import com.rainy.beads.ui.adapter.BeadAdapter
import com.rainy.beads.ui.adapter.ScrollLinearLayoutManager
import com.rainy.beads.ui.dialog.GoodDialog
import com.rainy.beads.ui.vm.MainVM
import com.rainy.beads.ui.vm.ShareVM
import com.rainy.ktx.spGetBoolean
import com.rainy.ktx.spGetInt
import com.rainy.ktx.spPutBoolean
import com.rainy.log.KLog

import kotlin.math.abs

class MainViewController {
    /**
     * 寻找当前屏幕哪一个index
     */
    fun findLastVisibleItemPosition(recyclerView: RecyclerView, mainAnim: MainAnim) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val first: Int = layoutManager.findFirstVisibleItemPosition()
            val last: Int = layoutManager.findLastVisibleItemPosition()
            KLog.i("当前显示的index:first:$first last:$last")
            // Storing last rather than first makes the next MainAnim scroll target the item just
            // past the last visible one.
            mainAnim.lastIndex = last
        }
    }

    /**
     * 初始化当前屏幕index
     */
    private fun initShowIndex(
        recyclerView: RecyclerView,
        mainAnim: MainAnim
    ) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                //SCROLL_STATE_IDLE	0	静止，没有滚动
                //SCROLL_STATE_DRAGGING	1	正在被外部拖拽,一般为用户正在用手指滚动
                //SCROLL_STATE_SETTLING	2	自动滚动开始
                when (newState) {
                    // SETTLING is skipped, so the index is read again when a drag starts and when
                    // motion stops, not during an automatic scroll.
                    RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_IDLE ->
                        findLastVisibleItemPosition(recyclerView, mainAnim)
                }
            }
        })
    }


    fun setAdapter(main: MainAct, recyclerView: RecyclerView, viewModel: MainVM, mainAnim: MainAnim) {
        //使用可控速的RecycleView管理器
        val linearLayoutManager = ScrollLinearLayoutManager(main)
        // Base 25 becomes 1.25, so each pixel takes a twentieth of the time.
        linearLayoutManager.setSpeedSlow(0.05f)
        recyclerView.layoutManager = linearLayoutManager
        //改变的时候刷新背景
        ShareVM.beadIndex.observe(main) {
            // A new adapter is set on each change. Its list holds one bead, read from the saved
            // bead_index rather than the observed value, so every position shows that bead.
            recyclerView.adapter = BeadAdapter(
                main, mutableListOf(viewModel.getBead(spGetInt("bead_index", 0)))
            )
            // Posted so that it runs after the new adapter has been laid out and visible positions
            // exist.
            recyclerView.post { findLastVisibleItemPosition(recyclerView, mainAnim) }
        }
        //初始化首次屏幕index
        initShowIndex(recyclerView, mainAnim)
    }

    private var downX = 0
    private var downY = 0
    private var lastClickTime = 0L

    /**
     * 接管触摸服务
     * @param action 真就触摸事件 假就点击事件
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setTouch(recyclerView: RecyclerView, action: (isTouch:Boolean) -> Unit) {
        recyclerView.setOnTouchListener { v, event ->
            when(event.action){
                //按下记住坐标
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX.toInt()
                    downY = event.rawY.toInt()
                }
                //抬起时 松手
                MotionEvent.ACTION_UP -> {
                    val upX = event.rawX.toInt()
                    val upY = event.rawY.toInt()
                    //这里是为了处理无线点击问题，当手指按下和松开的坐标相隔200的时候，代表为触发为移动动作，否则为点击
                    if (abs(upX - downX) > 200 || abs(upY - downY) > 200) {
                        action.invoke(true)
                        return@setOnTouchListener false
                    }
                    //防抖
                    if (System.currentTimeMillis() - lastClickTime > 500) {
                        lastClickTime = System.currentTimeMillis()
                        action.invoke(false)
                    }
                }
            }
            // Returning false leaves the event to RecyclerView, so scrolling still works.
            false
        }
    }

    /**
     * 好评提示
     */
    fun showGoodDialog(main:MainAct) {
        // The flag is saved before the dialog shows, so it appears at most once even if closed
        // without a choice. size must already be non-null here.
        if (!spGetBoolean("good", false) && ShareVM.size.value!! >= 100) {
            spPutBoolean("good", true)
            GoodDialog().show(main)
        }
    }
}
