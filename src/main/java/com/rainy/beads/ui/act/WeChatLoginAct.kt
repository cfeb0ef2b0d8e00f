/*
 * Login screen that shows an agreement dialog, starts a WeChat login through AhzyLib, and builds a
 * sentence with two clickable agreement links. onCreate passes both the dialog and the login to
 * WeChatLoginVM as lambdas. On a successful login the token is saved, the user goes to AccountVM
 * and the screen closes.
 */
package com.rainy.beads.ui.act

import android.content.Intent
import android.graphics.Color
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.module.wechatlogin.ClockUserDialog
import com.welsalia.common.util.AgreementLinks
import com.bririvik.fozhu.R
import com.rainy.base.BaseMVVMActivity
import com.rainy.base.WebAct
import com.rainy.beads.databinding.ActWechatBinding
import com.rainy.beads.ui.vm.AccountVM
import com.rainy.beads.ui.vm.WeChatLoginVM
import com.rainy.databinding.textView.TextViewBindingAdapter
import com.rainy.ktx.spPutString
import com.rainy.utils.top.toast
import timber.log.Timber

class WeChatLoginAct : BaseMVVMActivity<ActWechatBinding, WeChatLoginVM>() {
    /**
     * This is the AccountVM object itself, the same one BuyFirstDialog asks through isUserMember.
     */
    private val accountVM = AccountVM

    /**
     * The dialog appears only when the view model calls this lambda. The first callback closes
     * this screen and the second reports agreement to the view model.
     */
    private fun showDialog() = viewModel.addAgreeDialog {
        ClockUserDialog().show(this, {
            finish()
        }, {
            viewModel.clickAgreeUser()
        })
    }

    private fun wechatLogin() {
        viewModel.addWxChatLogIn {
            // The callback gets a success flag, the user, a code and a failure message. The code
            // is not used here.
            AhzyLib.login(this, LoginChannel.WECHAT) { success, user, code, failMsg ->
                Timber.d("onActivityCreated, success: $success, user: $user, failMsg: $failMsg")
                // A successful login with a null user or token stores an empty string as the
                // token.
                val token = user?.token.orEmpty()
                // Saved only on success, so a failed login keeps the token stored before.
                if (success) {
                    spPutString("token", token)
                    accountVM.logIn(user)
                    finish()
                } else {
                    toast("微信登录失败")
                }
            }
        }
    }

    companion object {
        private const val TAG = "WeChatLoginAct"
    }


    override fun doDataBind() {
        binding.setWeChatLoginVM(viewModel)
    }

    override fun getContentViewId(): Int = R.layout.act_wechat

    override fun onCreate() {
        // Both calls only pass lambdas to the view model, which decides when each one runs.
        showDialog()
        wechatLogin()
        binding.userNameText.run {
            // The text is cleared first so the appends build the whole sentence: plain text, a
            // link, a closing bracket, 和, a second link and a closing bracket.
            text = ""
            setTextColor(Color.parseColor("#333333"))
            append("我已阅读并同意《")
            // Each link opens WebAct with a title and the matching URL from AgreementLinks.
            TextViewBindingAdapter.append(this, "隐私政策", Color.parseColor("#333333")) {
                val intent = Intent(context, WebAct::class.java)
                intent.putExtra("title", "隐私政策")
                intent.putExtra("url", AgreementLinks.privacyPolicy())
                context.startActivity(intent)
            }
            append("》")
            append("和")
            TextViewBindingAdapter.append(this, "《用户协议", Color.parseColor("#333333")) {
                val intent = Intent(context, WebAct::class.java)
                intent.putExtra("title", "用户政策")
                intent.putExtra("url", AgreementLinks.userAgreement())
                context.startActivity(intent)
            }
            append("》")
        }
    }

    /**
     * Passes this activity to the view model.
     */
    override fun createViewModel() = WeChatLoginVM(this)
}
