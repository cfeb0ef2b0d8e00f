package com.welsalia.base.arch

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welsalia.base.coroutine.Coroutine

/**
 * 带页面状态的 ViewModel
 */
open class BaseViewModel(app: Application) : AndroidViewModel(app) {
    val oPageState = MutableLiveData<PageState>()

    /**
     * 执行任务并更新页面状态：开始时 LOADING，成功 NORMAL，失败 ERROR
     */
    fun <T> executeWithPageState(block: suspend () -> T): Coroutine<T> {
        oPageState.value = PageState(PageStateType.LOADING)
        return Coroutine(viewModelScope) {
            try {
                block().also { oPageState.value = PageState(PageStateType.NORMAL) }
            } catch (e: Throwable) {
                oPageState.value = PageState(PageStateType.ERROR).error(e)
                throw e
            }
        }
    }
}
