/*
 * Holds mutable, app-wide settings with defaults for payment store type, update dialog resources,
 * immersive status bar look, login page proxy, token refresh interval, device number login and
 * privacy policy display time. It also supplies a default user proxy. That proxy forwards each
 * login, user info, logout and token call unchanged to MainApi, resolved through Koin at the
 * moment of each call.
 */
package com.welsalia.common

import com.welsalia.common.data.bean.LoginReq
import com.welsalia.common.data.bean.LoginResp
import com.welsalia.common.data.bean.StoreType
import com.welsalia.common.data.bean.User
import com.welsalia.common.net.MainApi
import org.koin.java.KoinJavaComponent

/**
 * Every setting is a var with a default, so it can be changed after construction. The class is
 * open so subclasses can swap in their own user proxy. The default token refresh time is 30 * 60 =
 * 1800 seconds.
 */
open class AhzyConfig(
    /**
     * 支付类型
     */
    var storeType: StoreType = StoreType.HCJ,

    /**
     * 升级框弹框Layout id
     */
    var updateDialogLayoutId: Int? = null,

    /**
     * 升级框顶部图片 drawable id
     */
    var updateDialogTopDrawableId: Int? = null,

    /**
     * 升级按钮背景 drawable id
     */
    var updateBtnBgDrawableId: Int? = null,

    /**
     * 沉浸式状态栏背景颜色
     */
    var stateBgColor: Int? = null,

    /**
     * 沉浸式状态栏是否是深色
     */
    var stateIsDark: Boolean = false,

    /**
     * 登录页面代理
     */
    var loginActivityProxy: ILoginActivityProxy? = null,

    /**
     * token 刷新时间, 单位 秒
     */
    var tokenRefreshTime: Int = 30 * 60,

    /**
     * 是否支持 设备号登录
     */
    var supportDeviceNumLogin: Boolean = false,

    /**
     * 隐私协议页面显示的时间
     */
    var shieldTypePrivacyPolicyViewSeconds: Int = 5,
) {
    /**
     * Builds a new anonymous proxy on every call. No MainApi is stored, so Koin must have MainApi
     * registered before any proxy method runs, not merely before this method is called.
     */
    open fun getUserProxy(): IUserProxy {
        return object : IUserProxy {
            override suspend fun getUserInfo(): User? {
                // inject returns a lazy wrapper, and reading .value resolves it right away. A null
                // result from MainApi is returned as is.
                return KoinJavaComponent.inject<MainApi>(MainApi::class.java).value.getUserInfo()
            }

            override suspend fun login(loginReq: LoginReq): LoginResp<User>? {
                return KoinJavaComponent.inject<MainApi>(MainApi::class.java).value.login(loginReq)
            }

            override suspend fun logout(): Any? {
                return KoinJavaComponent.inject<MainApi>(MainApi::class.java).value.logout()
            }

            override suspend fun phoneCodeLogin(loginReq: LoginReq): LoginResp<User>? {
                return KoinJavaComponent.inject<MainApi>(MainApi::class.java).value
                    .phoneCodeLogin(loginReq = loginReq)
            }

            override suspend fun phoneOneKeyLogin(
                umAppkey: String,
                verifyId: String,
                loginReq: LoginReq
            ): LoginResp<User>? {
                // Passes the three arguments by name, so the order of MainApi's parameters does
                // not matter here.
                return KoinJavaComponent.inject<MainApi>(MainApi::class.java).value.phoneOneKeyLogin(
                    umAppkey = umAppkey,
                    verifyId = verifyId,
                    loginReq = loginReq
                )
            }

            override suspend fun refreshToken(refreshToken: String): LoginResp<User>? {
                return KoinJavaComponent.inject<MainApi>(MainApi::class.java).value.refreshToken(refreshToken)
            }

        }
    }
}
