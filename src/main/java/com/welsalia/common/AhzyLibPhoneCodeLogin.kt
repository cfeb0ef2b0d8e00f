/*
 * Performs a phone-plus-code login as one suspend call. It sends a LoginReq with the phone, code,
 * uuid and app parameters through the user proxy, saves the returned user and token, makes that
 * token the shared Authorization header and reports through the callback. It uses the same
 * Basic-credential swap and restore as the one-key login.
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

class AhzyLibPhoneCodeLogin(
    private val app: Application,
    private val phone: String?,
    private val phoneCode: String?,
    private val phoneCodeUuid: String?,
    private val callback: (success: Boolean, user: User?, msg: String?) -> Unit
) {

    /**
     * Each Exception is passed to the callback as its message rather than thrown, and the caller's
     * dispatcher decides which thread the callback runs on.
     */
    suspend fun run() {
        try {
            // This replaces any current user token while the request is sent.
            AhzyNetConfig.COMMON_HEADERS["Authorization"] = "Basic YXBwOmFwcA=="
            val loginResp = AhzyLib.mAhzyConfig.userProxy.phoneCodeLogin(
                LoginReq(
                    umengChannel = AhzyLib.getUmengChannel(app),
                    deviceId = DeviceIdUtil.getDeviceId(app).base64(),
                    account = phone,
                    packetSha = DesUtil.desEncrypt((app as IAhzyParamsProvider).getPacketSha()),
                    loginType = "PHONE",
                    appVersionCode = (app as IAhzyParamsProvider).getVersionCode(),
                    phoneCodeUuid = phoneCodeUuid,
                    phoneCode = phoneCode
                )
            ) ?: throw Exception("no user manage proxy")


            // A missing user_info throws here, before anything is saved.
            val user = loginResp.user_info!!
            val authTokenInfo = AuthTokenInfo.copyFromLoginResp(loginResp)
            user.loginType.postValue("PHONE")
            AhzySpHelper.setUser(app, user, authTokenInfo)
            // The header is set after saving, so the finally check sees a changed header and keeps
            // it.
            AhzyNetConfig.COMMON_HEADERS["Authorization"] = authTokenInfo.finalToken()

            if (AhzySpHelper.isFirstLogin(app)) { // 首次登录，广告用户注册数据上传
                AhzyLib.storeAdvertisingUserRegisterUpload("PHONE")
            }

            AhzyLib.gravityEngineUserLogin()

            AhzyLib.setLastLoginType(LoginType.PHONE)

            callback(true, user, null)

        } catch (e: Exception) {
            AhzyLib.addFailStatistics("qq_code_login", e)
            callback(false, null, e.message)

        } finally {

            // When the new token was never set, the saved token is restored, or null when none is
            // saved.
            if (AhzyNetConfig.COMMON_HEADERS["Authorization"] == "Basic YXBwOmFwcA==") {

                AhzyNetConfig.COMMON_HEADERS["Authorization"] =
                    AhzySpHelper.getAuthTokenInfo(app)?.finalToken()

            }
        }
    }

}
