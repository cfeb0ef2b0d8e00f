/*
 * Collects feedback text and an optional contact from two-way bound LiveData, checks them, and
 * submits them with app, channel and device details. On submit, the feedback API call, a
 * statistics event and its upload, and a log upload run in order inside executeWithPageState. The
 * success and error callbacks show toasts, and success also notifies the registered
 * ViewModelAction. The host screen must call setViewModelAction beforehand to be told of success.
 */
package com.welsalia.common.module.mine.feedback

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.ktx.longToast
import com.welsalia.base.ktx.toast
import com.welsalia.base.util.DeviceIdUtil
import com.welsalia.common.AhzyLib
import com.welsalia.common.IAhzyParamsProvider
import com.welsalia.common.data.bean.Feedback
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.util.base64
import com.welsalia.statistics.StatisticsLib
import com.welsalia.statistics.db.entity.StatisticsEntity

open class FeedbackViewModel(app: Application, val ahzyApi: AhzyApi) : AhzyViewModel(app) {

    val oContent = MutableLiveData("")
    val oPhone = MutableLiveData("")

    open fun onClickSubmit(view: View) {
        if (oContent.value.isNullOrEmpty()) {
            longToast(app, "您的心思我猜不到哦，请直接吩咐吧~")
            return
        }

        // A null contact counts as length 0, so leaving it empty is allowed; only entries longer
        // than 20 characters are rejected.
        if ((oPhone.value?.length ?: 0) > 20) {
            longToast(app, "请正确填写联系方式~")
            return
        }

        executeWithPageState {
            ahzyApi.feedback(
                Feedback(
                    (app as IAhzyParamsProvider).packetSha,
                    AhzyLib.getUmengChannel(app),
                    oContent.value!!,
                    DeviceIdUtil.getDeviceId(app).base64(),
                    app.versionCode,
                    oPhone.value
                )
            )

            // These steps run only if the feedback call above returned without throwing, so the
            // statistics event is recorded only after the feedback was sent.
            val entity = StatisticsEntity()
            entity.name = "system"
            entity.action = "feedback"
            StatisticsLib.withDeviceInfo(entity)
            StatisticsLib.addStatistics(entity, true)

            // 上传 statistics 数据
            StatisticsLib.uploadAll()

            AhzyLib.uploadAsmLogFile()
        }.onSuccess {
            toast(app, "提交成功，感谢您的反馈")
            // This stays a no-op when no action was registered through setViewModelAction.
            mViewModelAction?.onSubmitSuccess()

        }.onError {
            longToast(app, "提交失败，请稍后再试")
        }
    }

    // Activity/Fragment 需要协调处理的事件
    interface ViewModelAction {
        fun onSubmitSuccess()
    }

    private var mViewModelAction: ViewModelAction? = null

    fun setViewModelAction(action: ViewModelAction) {
        mViewModelAction = action
    }
}
