/*
 * Turns a WeChat sign-in result into an app login. If the WeChat step succeeded with both a token
 * and profile, it sends a login request through the user proxy on a main-scope coroutine. It then
 * saves the returned user and auth token and passes the user to the wrapped callback. Failures at
 * either stage are added to the fail statistics and reported with success false. The shared
 * authorization header is set to a fixed Basic credential for the login call, then replaced by the
 * new token, or by the last saved token if still unchanged.
 */
package com.welsalia.common

import android.app.Application
import com.welsalia.base.util.DeviceIdUtil
import com.welsalia.common.common.AhzySpHelper
import com.welsalia.common.data.bean.AuthTokenInfo
import com.welsalia.common.data.bean.LoginReq
import com.welsalia.common.data.bean.LoginType
import com.welsalia.common.data.bean.User
import com.welsalia.common.data.bean.WxTokenBean
import com.welsalia.common.data.bean.WxUserInfoBean
import com.welsalia.common.net.NetConfig
import com.welsalia.common.util.DesUtil
import com.welsalia.common.util.base64
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber

internal class WeChatLoginCallback(
    private val callback: (success: Boolean, user: User?, errCode: Int?, errStr: String?) -> Unit,
    private val app: Application
) : ((Boolean, Pair<WxTokenBean, WxUserInfoBean>?, Int?, Throwable?) -> Unit) {
    /**
     * The pair carries the WeChat token first and the WeChat profile second.
     */
    override fun invoke(
        success: Boolean,
        token: Pair<WxTokenBean, WxUserInfoBean>?,
        errCode: Int?,
        throwable: Throwable?
    ) {
        val wxToken = token?.first
        val wxUserInfo = token?.second
        // A missing token or profile counts as failure even when success is true, and the incoming
        // error code is passed on unchanged.
        if (!success || wxToken == null || wxUserInfo == null) {
            AhzyLib.addFailStatistics("wechat_login", throwable)
            callback(false, null, errCode, throwable?.message)
            return
        }
        // The finally block restores the last saved token only when the header still holds the
        // Basic value, which happens when login failed before the new token was set.
        MainScope().launch {
            try {
                // Login goes out with this fixed credential instead of any earlier user's token;
                // the finally block compares against this exact string.
                NetConfig.COMMON_HEADERS[NetConfig.HEADER_AUTHORIZATION] = "Basic YXBwOmFwcA=="
                val loginResp =
                    AhzyLib.mAhzyConfig.getUserProxy().login(
                        LoginReq(
                            token = wxToken.access_token,
                            channel = AhzyLib.getUmengChannel(app),
                            deviceId = base64(DeviceIdUtil.getDeviceId(app)),
                            openId = wxToken.openid,
                            packageSign = DesUtil.desEncrypt((app as IAhzyParamsProvider).packetSha),
                            provider = "WECHAT",
                            unionId = wxToken.unionid,
                            versionCode = app.versionCode,
                            wxUserName = wxUserInfo.nickname ?: "",
                            wxPic = wxUserInfo.headimgurl ?: ""
                        )
                    )
                        ?: throw Exception("no user manage proxy")
                // A response without user_info throws here and is reported through the catch with
                // code 10000.
                val user = loginResp.user_info!!
                val authTokenInfo = AuthTokenInfo.copyFromLoginResp(loginResp)
                user.loginType.postValue("WECHAT")
                AhzySpHelper.setUser(app, user, authTokenInfo)
                // After this point, every request using the shared headers carries the new user's
                // token.
                NetConfig.COMMON_HEADERS[NetConfig.HEADER_AUTHORIZATION] = authTokenInfo.finalToken()
                // The registration report is sent only on a first login.
                if (AhzySpHelper.isFirstLogin(app)) {
                    AhzyLib.storeAdvertisingUserRegisterUpload("WECHAT")
                }
                AhzyLib.gravityEngineUserLogin()
                AhzyLib.setLastLoginType(LoginType.WECHAT)
                callback(true, user, null, null)
            } catch (e: Exception) {
                Timber.w(e, "login fail")
                AhzyLib.addFailStatistics("wechat_login", e)
                // Every failure after the WeChat step is reported with code 10000, whatever the
                // cause.
                callback(false, null, 10000, e.message)
            } finally {
                // 失败的时候
                if (NetConfig.COMMON_HEADERS[NetConfig.HEADER_AUTHORIZATION] == "Basic YXBwOmFwcA==") {
                    // 取失败的时候最近一次的token
                    NetConfig.COMMON_HEADERS[NetConfig.HEADER_AUTHORIZATION] = AhzySpHelper.getAuthTokenInfo(app)?.finalToken()
                }
            }

        }
    }
}
