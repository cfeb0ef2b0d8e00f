/*
 * Holds the feedback text and phone as LiveData that the fragment's binding reads. On submit it
 * checks the text, then sends a Feedback through MainApi inside executeWithPageState. It shows a
 * toast for success or failure. The action must be set beforehand, or success only toasts.
 */
package com.welsalia.common.module.feedback

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.coroutine.Coroutine
import com.welsalia.base.ktx.longToast
import com.welsalia.base.ktx.toast
import com.welsalia.common.AhzyApplication
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.Feedback
import com.welsalia.common.net.MainApi
import com.welsalia.base.util.DeviceUtil

class FeedbackViewModel(val app: Application, val mainApi: MainApi) : BaseViewModel(app) {

    interface ViewModelAction {
        //提交成功
        fun onSubmitSuccess()
    }

    /**
     * 提交结果回调
     */
    private var mViewModelAction: ViewModelAction? = null

    /**
     * Both start as "", so an untouched field counts as empty in the check below.
     */
    val oContent: MutableLiveData<String> = MutableLiveData("")

    val oPhone: MutableLiveData<String> = MutableLiveData("")

    //点击提交意见
    fun onClickSubmit(view: View) {
        // Null or empty content stops here with a toast, and no request is sent.
        if (oContent.value.isNullOrEmpty()) {
            app.longToast("您的心思我猜不到哦，请直接吩咐吧~")
            return
        }

        executeWithPageState {
            mainApi.feedback(
                Feedback(
                    (app as AhzyApplication).packetSha,
                    AhzyLib.getUmengChannel(app),
                    oContent.value!!,
                    DeviceUtil.getDeviceInfo(app),//获取device信息
                    app.versionCode,
                    oPhone.value
                )
            )
        }.onSuccess {
            app.toast("提交成功，感谢您的反馈")
            // The safe call skips the callback when no action was registered.
            mViewModelAction?.onSubmitSuccess()
        }.onError {
            app.longToast("提交失败，请稍后再试")
        }

    }

    fun setViewModelAction(action: ViewModelAction) {
        mViewModelAction = action
    }
}
