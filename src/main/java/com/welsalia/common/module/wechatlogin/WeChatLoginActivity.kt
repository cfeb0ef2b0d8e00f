/*
 * Provides a login screen offering the channels listed in its intent extras, with WeChat and QQ as
 * the default channels. The companion launchers start it for a result under one request code, and
 * the view model is built from those same extras. Setup hands the view model callbacks for the
 * agreement dialog, the login result and QQ login, and sets up the agreement links. QQ results
 * come back through onActivityResult and are forwarded to AhzyLib.
 */
package com.welsalia.common.module.wechatlogin

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import bus.EventDispatcher
import com.welsalia.base.ktx.longToast
import com.welsalia.base.util.IntentStarter
import com.welsalia.base.util.IntentUtils
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.data.constants.AhzyIntentConstants
import com.welsalia.common.data.event.UserLoginEvent
import com.welsalia.common.databinding.ActivityWechatLoginBinding
import com.welsalia.common.util.AgreementLinks
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import span.LinkSpanBuilder

open class WeChatLoginActivity : AhzyLoginActivity<ActivityWechatLoginBinding>() {

    companion object {

        /**
         * All three launchers share this request code, so the caller matches the result in its own
         * onActivityResult.
         */
        const val WECHAT_LOGIN_REQUEST_CODE = 1102

        /**
         * Throws on an empty channel list; channels travel as enum name strings, not enum values.
         */
        @Throws(Exception::class)
        fun start(
            any: Any,
            loginTypeList: List<LoginChannel> = listOf(LoginChannel.WECHAT, LoginChannel.QQ)
        ) {
            if (loginTypeList.isEmpty()) throw Exception("loginTypeList must not empty")
            val starter = IntentStarter.create(any).withRequestCode(WECHAT_LOGIN_REQUEST_CODE)
                .withData(
                    AhzyIntentConstants.INTENT_LOGIN_CHANNEL_LIST, loginTypeList.map { it.name })
            starter.startActivity(WeChatLoginActivity::class.java)
        }

        /**
         * Works like start but adds FLAG_ACTIVITY_NEW_TASK, as required when launching from a
         * context that is not an activity.
         */
        fun startNewTask(
            any: Any,
            loginTypeList: List<LoginChannel> = listOf(LoginChannel.WECHAT, LoginChannel.QQ)
        ) {
            if (loginTypeList.isEmpty()) throw Exception("loginTypeList must not empty")
            val starter = IntentStarter.create(any).withRequestCode(WECHAT_LOGIN_REQUEST_CODE)
                .withFlag(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withData(
                    AhzyIntentConstants.INTENT_LOGIN_CHANNEL_LIST, loginTypeList.map { it.name })
            starter.startActivity(WeChatLoginActivity::class.java)
        }

        /**
         * 打开登录页，为已登录的账号绑定另一种登录方式
         */
        fun bind(any: Any, loginTypeList: List<LoginChannel>, isBind: Boolean) {
            if (loginTypeList.isEmpty()) throw Exception("loginTypeList must not empty")
            IntentStarter.create(any).withRequestCode(WECHAT_LOGIN_REQUEST_CODE)
                .withData(AhzyIntentConstants.INTENT_LOGIN_CHANNEL_LIST, loginTypeList.map { it.name })
                .withData("is_bind", isBind)
                .startActivity(WeChatLoginActivity::class.java)
        }
    }

    /**
     * The whole extras bundle goes to the view model, so the channel list and the bind flag reach
     * it only through these parameters.
     */
    override val mViewModel: WeChatLoginViewModel by viewModel { parametersOf(intent.extras) }

    override fun isSupportToolbar() = false
    override fun onActivityCreated(savedInstanceState: Bundle?) {

        // Makes the status bar translucent and switches it to dark icons over the light page.
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)

        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        mViewModel.oAppName.value = getAppName()
        mViewBinding.imgLogo.setImageResource(getAppIconRes())

        // When the view model needs consent first, this shows the dialog; agreeing calls onAgreed
        // with the same isWeChat flag so that login resumes.
        mViewModel.setMShowAgreeTipDialogAction { isWeChat ->
            ClockUserDialog().show(this) { mViewModel.onAgreed(isWeChat) }
        }

        // The splash ad is resumed on both success and failure; only the code is used to choose
        // the failure message.
        mViewModel.setMLoginResultCallback { success, _, code, _ ->
            AhzyLib.resumeBgSplashAd()
            if (success) {
                EventDispatcher.getDefault().post(UserLoginEvent())
                IntentUtils.success(this)
            } else {
                when (code) {
                    10001 -> longToast(this, "登录插件未注册")
                    10003 -> longToast(this, "取消登录")
                    10002 -> longToast(this, "请先安装应用")
                    else -> longToast(this, "登录失败，请稍后再试")
                }
                IntentUtils.fail(this)
            }
        }

        // QQ login runs through AhzyLib with this activity, and its result is passed back to the
        // view model.
        mViewModel.setMQqLoginAction {
            AhzyLib.qqLogin(this) { result -> mViewModel.onQqLoginResult(result) }
        }

        // LinkMovementMethod makes the link spans clickable; the text is cleared and rebuilt as
        // the agreement sentence with two links.
        mViewBinding.tvUser.movementMethod = LinkMovementMethod.getInstance()
        mViewBinding.tvUser.text = ""
        mViewBinding.tvUser.append("我已阅读并同意")
        mViewBinding.tvUser.append(
            LinkSpanBuilder.build(this, "《用户协议》", AgreementLinks.userAgreement(), null)
        )
        mViewBinding.tvUser.append("和")
        mViewBinding.tvUser.append(
            LinkSpanBuilder.build(this, "《隐私政策》", AgreementLinks.privacyPolicy(), null)
        )
    }

    /**
     * Reads the app label from the package manager; on any exception it prints the trace and
     * returns an empty string.
     */
    open fun getAppName(): String {
        val applicationInfo: ApplicationInfo
        try {
            applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            return applicationInfo.loadLabel(packageManager).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    open fun getAppIconRes() = applicationInfo.icon

    /**
     * Every result, whatever its request code, is passed to bindQqResult so the QQ login flow can
     * finish.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AhzyLib.bindQqResult(requestCode, resultCode, data)
    }

    /**
     * Back button handler bound from the layout through the page variable.
     */
    fun onClickBack(view: View) {
        onToolbarBackPress()
    }
}
