/*
 * Turns a one-key phone verification result into a signed-in user. Non-200 results are reported at
 * once; otherwise a main-dispatcher coroutine sends the verify id and token through the user
 * proxy, saves the returned user and token, makes that token the shared Authorization header and
 * runs the first-login, analytics and last-login steps before calling back.
 */
package com.welsalia.common

import android.app.Application
import com.welsalia.base.util.DeviceIdUtil
import com.welsalia.common.common.AhzySpHelper
import com.welsalia.common.data.bean.AuthTokenInfo
import com.welsalia.common.data.bean.LoginReq
import com.welsalia.common.data.bean.LoginType
import com.welsalia.common.data.bean.User
import com.welsalia.common.net.AhzyNetConfig
import com.welsalia.common.util.DesUtil
import com.welsalia.common.util.base64
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class AhzyLibPhoneAutoLogin(
    private val callback: (success: Boolean, user: User?, code: Int?, msg: String?) -> Unit
) : (Int, String?, String?, String?) -> Unit {

    /**
     * A non-200 code calls back synchronously with the given code and msg; success and later
     * failures call back inside the coroutine.
     */
    override fun invoke(code: Int, verifyId: String?, token: String?, msg: String?) {
        if (code != 200) { // 获取token失败
            AhzyLib.addFailStatistics("qq_auto_login", Throwable(msg))
            callback(false, null, code, msg)
            return
        }

        // This is resolved outside the try, so a failure here is thrown rather than reported
        // through the callback.
        val koinApplication: Application = KoinJavaComponent.inject<Application>(Application::class.java).value
        MainScope().launch {
            try {
                // The request carries this fixed Basic credential instead of any stored user
                // token.
                AhzyNetConfig.COMMON_HEADERS["Authorization"] = "Basic YXBwOmFwcA=="
                // A missing plugin, a null verifyId or a null response throws and ends in the
                // catch.
                val loginResp = AhzyLib.mAhzyConfig.userProxy.phoneOneKeyLogin(
                    AhzyLib.mPhoneAutoLoginPlugin!!.umengAutoPhoneLoginAppKey,
                    verifyId!!,
                    LoginReq(
                        code = token,
                        umengChannel = AhzyLib.getUmengChannel(koinApplication),
                        deviceId = DeviceIdUtil.getDeviceId(koinApplication).base64(),
                        packetSha = DesUtil.desEncrypt((koinApplication as IAhzyParamsProvider).getPacketSha()),
                        loginType = "PHONE",
                        appVersionCode = (koinApplication as IAhzyParamsProvider).getVersionCode()
                    )
                ) ?: throw Exception("no user manage proxy")


                val user = loginResp.user_info!!
                val authTokenInfo = AuthTokenInfo.copyFromLoginResp(loginResp)
                user.loginType.postValue("PHONE")
                AhzySpHelper.setUser(koinApplication, user, authTokenInfo)
                AhzyNetConfig.COMMON_HEADERS["Authorization"] = authTokenInfo.finalToken()

                if (AhzySpHelper.isFirstLogin(koinApplication)) { // 首次登录，广告用户注册数据上传
                    AhzyLib.storeAdvertisingUserRegisterUpload("PHONE")
                }

                AhzyLib.gravityEngineUserLogin()

                AhzyLib.setLastLoginType(LoginType.PHONE)

                callback(true, user, null, null)

            } catch (e: Exception) {
                AhzyLib.addFailStatistics("qq_auto_login", e)
                // Every failure inside the coroutine reports code 10000, including a failed cast
                // to IAhzyParamsProvider or a missing user_info.
                callback(false, null, 10000, e.message)

            } finally {

                // If the header still holds the Basic value, the new token was never set, so the
                // saved token, or null when none is saved, is put back.
                if (AhzyNetConfig.COMMON_HEADERS["Authorization"] == "Basic YXBwOmFwcA==") {

                    AhzyNetConfig.COMMON_HEADERS["Authorization"] =
                        AhzySpHelper.getAuthTokenInfo(koinApplication)?.finalToken()

                }
            }

        }
    }
}
