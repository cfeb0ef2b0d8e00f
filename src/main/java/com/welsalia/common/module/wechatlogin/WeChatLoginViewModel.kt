/*
 * Backs the sign-in screen. The page registers three callbacks, and a tap toggles the agreement
 * flag. A tap on a sign-in channel either asks the page to show the agreement reminder or starts
 * that sign-in. WeChat sign-in runs through AhzyLib.login with the activity taken from the tapped
 * view. QQ sign-in is handed to the page, which reports back through onQqLoginResult. Both paths
 * end in the same result callback.
 */
package com.welsalia.common.module.wechatlogin

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.data.bean.User
import com.welsalia.common.data.constants.AhzyIntentConstants

/**
 * SDK 登录页：勾选协议后用微信或 QQ 登录，结果交给页面
 */
class WeChatLoginViewModel(app: Application, extras: Bundle?) : BaseViewModel(app) {
    val oAppName = MutableLiveData<String>()
    val oIsAgree = MutableLiveData(false)

    /** 页面提供的登录方式，默认微信与 QQ */
    val oChannelList: List<LoginChannel> =
        extras?.getStringArrayList(AhzyIntentConstants.INTENT_LOGIN_CHANNEL_LIST)?.map { LoginChannel.valueOf(it) }
            ?: listOf(LoginChannel.WECHAT, LoginChannel.QQ)

    /**
     * The page sets these callbacks before any taps arrive. While one is unset, ?.invoke drops the
     * matching tap or result without any error.
     */
    private var mShowAgreeTipDialogAction: ((isWeChat: Boolean) -> Unit)? = null
    private var mLoginResultCallback: ((Boolean, User?, Int?, String?) -> Unit)? = null
    private var mQqLoginAction: (() -> Unit)? = null
    private var mActivity: Activity? = null

    fun setMShowAgreeTipDialogAction(action: (isWeChat: Boolean) -> Unit) {
        mShowAgreeTipDialogAction = action
    }

    fun setMLoginResultCallback(callback: (success: Boolean, user: User?, code: Int?, msg: String?) -> Unit) {
        mLoginResultCallback = callback
    }

    fun setMQqLoginAction(action: () -> Unit) {
        mQqLoginAction = action
    }

    fun onClickAgree(view: View) {
        oIsAgree.value = oIsAgree.value != true
    }

    fun onClickWeChat(view: View) {
        // WeChat sign-in needs an Activity, so it is captured on every WeChat tap. If the view's
        // context is not an Activity, weChatLogin later returns without doing anything.
        mActivity = view.context as? Activity
        if (oIsAgree.value != true) mShowAgreeTipDialogAction?.invoke(true) else weChatLogin()
    }

    fun onClickQq(view: View) {
        if (oIsAgree.value != true) mShowAgreeTipDialogAction?.invoke(false) else mQqLoginAction?.invoke()
    }

    /**
     * 在提示弹窗中同意协议后继续刚才选择的登录方式
     */
    fun onAgreed(isWeChat: Boolean) {
        oIsAgree.value = true
        if (isWeChat) weChatLogin() else mQqLoginAction?.invoke()
    }

    fun onQqLoginResult(result: Triple<Boolean, User?, Int?>) {
        // The QQ path carries no message, so msg is always null here.
        mLoginResultCallback?.invoke(result.first, result.second, result.third, null)
    }

    private fun weChatLogin() {
        val activity = mActivity ?: return
        AhzyLib.login(activity, LoginChannel.WECHAT) { success, user, code, msg ->
            mLoginResultCallback?.invoke(success, user, code, msg)
        }
    }
}
