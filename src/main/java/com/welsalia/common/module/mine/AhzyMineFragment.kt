/*
 * Base for a user's "mine" screen: subclasses supply the binding, the view model, the version
 * label, the contact store type and the purchase flow, and this class wires click handlers to
 * navigation, login, binding and update actions. On creation it fills the version label from the
 * package info, and on every resume it asks the view model to refresh the user. Most handlers
 * first check login or VIP state through AhzyLib, then choose between starting a login or bind
 * flow, opening a page, or showing a toast.
 */
package com.welsalia.common.module.mine

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.ktx.longToast
import com.welsalia.base.ktx.toast
import com.welsalia.base.util.DeviceUtil
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.StoreType
import com.welsalia.common.module.mine.accountsetting.AccountSettingFragment
import com.welsalia.common.module.mine.collectuserinfolist.CollectedUserInfoListFragment
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.common.util.AgreementLinks
import kotlinx.coroutines.launch

abstract class AhzyMineFragment<VB : ViewBinding, VM : AhzyMineViewModel> :
    BaseVMFragment<VB, VM>() {

    /**
     * Passed to the view model so that onClickContact copies the email that matches this store
     * type.
     */
    abstract val contactStoreType: StoreType

    /**
     * 立刻购买会员
     * */
    abstract fun gotoBuyVip()

    /**
     * Must be usable by the time onFragmentCreated runs, because initVersionTextView writes to it
     * there.
     */
    abstract val versionTextView: TextView

    open fun initVersionTextView() {
        // Looks up this app's own package with flags 0; for a versionName of "1.2.0" the label
        // reads "v1.2.0".
        val packageManager: PackageManager = requireContext()
            .packageManager
        val packageInfo: PackageInfo = packageManager.getPackageInfo(
            requireContext().packageName, 0
        )
        val version = packageInfo.versionName
        versionTextView.text = "v${version}"
    }

    override fun isSupportToolbar(): Boolean {
        return false
    }


    /**
     * Overrides must call super, or the version label is never filled.
     */
    @CallSuper
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)

        initVersionTextView()

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the login, settings or purchase pages
        // started here, so the view model reloads the user each time.
        mViewModel.refreshUser()
    }


    open fun onClickAccountSetting(view: View) {
        // Account settings open only when stored user info exists; otherwise a "not logged in"
        // toast is shown and nothing opens.
        if (AhzyLib.getUserInfo(requireContext()) == null) {
            toast("未登录")
            return
        }
        AccountSettingFragment.start(this)

    }

    open fun onClickAgreement(view: View) {
        WebPageFragment.start(this, AgreementLinks.getUserUrl(), "用户协议")

    }

    open fun onClickFeedback(view: View) {
        FeedbackFragment.start(this)
    }

    open fun onClickBind(view: View) {
        // When device-number login is disabled in the config, this throws instead of returning, so
        // the bind action should only be reachable when that flag is set.
        if (!AhzyLib.ahzyConfig.supportDeviceNumLogin) {
            throw RuntimeException("supportDeviceNumLogin is false")
        }
        if (!AhzyLib.userIsLogin(requireContext())) {
            WeChatLoginActivity.start(this)
        } else {//如果已经登入了
            val user = AhzyLib.getUserInfo(requireContext())

            // Only a guest login of type DEVICE_NUM goes on to rebinding; any other type, or a
            // null user or loginType, gets the "already bound" toast.
            val loginType: String? = user?.loginType?.value
            if (loginType == "DEVICE_NUM") {//且是游客登入才走换绑
                WeChatLoginActivity.bind(this)
            } else {
                toast("您已绑定账号")
            }

        }
    }

    open fun onClickLogin(view: View) {
        // Does nothing when the user is already logged in.
        if (!AhzyLib.userIsLogin(requireContext())) {
            WeChatLoginActivity.start(this)
        }
    }

    open fun onClickVip(view: View) {
        // The block runs through executeAfterLogin, and the purchase flow starts only for a user
        // who is not VIP, so a VIP user sees no response.
        AhzyLoginActivity.executeAfterLogin(this) {

            if (!AhzyLib.userIsVip(requireContext())) {
                gotoBuyVip()
            }
        }
    }

    open fun onClickUpdate(view: View) {
        // Only an explicit true starts the check; a null value or false shows the "already up to
        // date" toast instead.
        if (mViewModel.oIsNeedUpdate.value == true) {
            launch {
                AhzyLib.checkAppUpdate(requireActivity(), true)
            }
        } else {
            longToast("当前已是最新版本")
        }
    }

    open fun onClickPolicy(view: View) {
        WebPageFragment.start(this, AgreementLinks.getPrivacyUrl(), "隐私政策")
    }

    open fun onClickContact(view: View) {
        // Copies the email chosen by contactStoreType to the clipboard and confirms with a toast;
        // no mail app is opened.
        DeviceUtil.copyToClipboard(
            mViewModel.getContactEmail(contactStoreType),
            requireContext()
        )
        longToast("已复制邮箱地址")
    }

    open fun onClickThirdSdk(view: View) {
        // Unlike the agreement and policy handlers, this opens a fixed address rather than one
        // taken from AgreementLinks.
        WebPageFragment.start(
            this,
            "http://privacy.example:8080/#/news/privacy_policy/test/4669",
            "SDK共享清单"
        )
    }

    open fun onClickCollectedUserInfoList(view: View) {
        CollectedUserInfoListFragment.start(this)
    }
}
