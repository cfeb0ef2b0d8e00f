/*
 * Holds app-wide account state in one singleton view model: login flag, name, avatar, membership
 * status and expiry text, all as LiveData for views to observe. logIn stores the user's name and
 * avatar in accountResp and derives status through checkUserStatus. autoLogin and paySuccess fetch
 * the user again from AhzyLib and run the same check, calling exit on 401 or 403 errors. exit
 * clears accountResp and resets the observable fields. isMember is recomputed from userStatus
 * after each status change, so userStatus must be set first.
 */
package com.rainy.beads.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.User
import com.rainy.base.BaseViewModel
import com.rainy.beads.resp.AccountResp
import com.rainy.beads.ui.act.BuyAct
import com.rainy.beads.ui.act.WeChatLoginAct
import com.rainy.log.KLog
import com.rainy.utils.Utils
import com.rainy.utils.top.startAct
import kotlinx.coroutines.launch

/**
 * 描述  账号VM
 */
object AccountVM : BaseViewModel() {
    //是否是登录去购买的
    var isGLoginToBuy = false

    //账号信息
    private val accountResp = AccountResp()

    //用户状态 0 退出 1 普通用户 2 体验会员 3 终生会员 4 过期会员
    private val userStatus: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = 0 }
    /**
     * Mirrors isUserMember() and is written only in checkUserStatus and exit.
     */
    private val isMember = MutableLiveData<Boolean>()
    var expireTime = MutableLiveData<String>()
    /**
     * These three are seeded from accountResp when the object is first initialised.
     */
    val userHead = MutableLiveData<String>().apply { value = accountResp.getAvatarUrl() }
    val nickName = MutableLiveData<String>().apply { value = accountResp.getNickName() }
    val isLogin = MutableLiveData<Boolean>().apply { value = accountResp.isLogin }

    /**
     * 检查用户状态
     */
    fun checkUserStatus(user: User?) {
        // A null user changes nothing and keeps the previous status.
        if (user == null) return
        KLog.i("User:" + user)
        when {
            // Branch order matters: an inactive expired user is checked first, then an active user
            // of type "0", then any other active user as trial, and everything else is a
            // non-member; for example, mStatus false with mExpireStatus null falls to the else
            // branch.
            !user.mStatus && user.mExpireStatus == true -> {
                KLog.i("过期会员")
                userStatus.value = 4
                expireTime.value = "会员已过期"
            }
            user.mStatus && user.mType == "0" -> {
                KLog.i("终生会员")
                userStatus.value = 3
                expireTime.value = "终生版会员"
            }
            user.mStatus -> {
                KLog.i("体验会员")
                // Only the part before the first space is shown, so "A B" displays "A"; a null
                // expireTime keeps the previous text.
                user.expireTime?.split(" ")?.let {
                    expireTime.value = "会员到期时间: ${it[0]}"
                }
                userStatus.value = 2
            }
            else -> {
                KLog.i("非会员")
                userStatus.value = 1
                // A pending request from loginThenBuy opens the purchase screen once the user
                // proves to be a non-member, and the flag is then cleared so this happens only
                // once.
                if (isGLoginToBuy) {
                    BuyAct::class.java.startAct()
                    isGLoginToBuy = false
                }
                // 重置 过期会员时间
                expireTime.value = ""
            }
        }
        // Computed after userStatus is set above, so it reflects the new status.
        isMember.value = isUserMember()
    }

    /**
     * 启动自动登录
     */
    fun autoLogin() {
        // Only users already marked as logged in are refreshed.
        if (isLogin.value != true) {
            KLog.i("用户未登录")
            return
        }

        KLog.i("已登录用户检查状态")
        viewModelScope.launch {
            try {
                val user = AhzyLib.getUserInfo(Utils.app)
                checkUserStatus(user)
            } catch (e: Throwable) {
                KLog.i("auto is error " + e)
                val msg = e.message
                when {
                    // Only messages containing 401 or 403 log the user out; other failures leave
                    // the current state unchanged.
                    msg?.contains("401") == true -> {
                        KLog.i("exit acount")
                        exit()
                    }
                    msg?.contains("403") == true -> {
                        KLog.i("exit acount")
                        exit()
                    }
                }
            }
        }
    }

    fun exit() {
        // The remote logout runs asynchronously, and the local reset below does not wait for it.
        viewModelScope.launch {
            AhzyLib.logout()
        }
        accountResp.clear()
        userHead.value = accountResp.getAvatarUrl()
        nickName.value = accountResp.getNickName()
        userStatus.value = 0
        expireTime.value = ""
        isLogin.value = false
        isMember.value = isUserMember()
    }

    fun getUserStatus(): MutableLiveData<Int> {
        return userStatus
    }

    fun isMember(): MutableLiveData<Boolean> {
        return isMember
    }

    /**
     * 用户是否是会员
     */
    fun isUserMember(): Boolean {
        val status = userStatus.value
        // Only trial (2) and lifetime (3) count; expired (4) does not.
        return status == 2 || status == 3
    }

    /**
     * 登录
     */
    fun logIn(user: User?) {
        if (user == null) return
        KLog.i("首次用户检查状态")
        // Status is checked before the login fields are set, so a pending buy opens the purchase
        // screen while isLogin is still false.
        checkUserStatus(user)
        nickName.value = user.nickName
        userHead.value = user.avatarUrl
        with(accountResp) {
            setNickName(user.nickName)
            setAvatarUrl(user.avatarUrl)
            this.setLogin()
        }
        this.isLogin.value = true
    }

    /**
     * 用户登录后才能购买
     */
    fun loginThenBuy(): Boolean {
        // For non-members it opens purchase if logged in, or otherwise opens login with
        // isGLoginToBuy set so checkUserStatus can open purchase later, and returns false.
        return if (isUserMember()) {
            true
        } else {
            if (isLogin.value == true) {
                BuyAct::class.java.startAct()
            } else {
                isGLoginToBuy = true
                WeChatLoginAct::class.java.startAct()
            }
            false
        }
    }

    /**
     * 支付成功
     */
    fun paySuccess() {
        KLog.i("支付成功 检查用户状态")
        viewModelScope.launch {
            try {
                // Same refresh and 401/403 handling as autoLogin, but it runs without checking
                // isLogin.
                val user = AhzyLib.getUserInfo(Utils.app)
                checkUserStatus(user)
            } catch (e: Throwable) {
                KLog.i("auto is error " + e)
                val msg = e.message
                when {
                    msg?.contains("401") == true -> {
                        KLog.i("exit acount")
                        exit()
                    }
                    msg?.contains("403") == true -> {
                        KLog.i("exit acount")
                        exit()
                    }
                }
            }
        }
    }

    /**
     * 微信登录
     */
    fun wxLogin() {
        WeChatLoginAct::class.java.startAct()
    }
}
