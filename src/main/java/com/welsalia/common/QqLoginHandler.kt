/*
 * Turns a QQ sign-in result into an account login. The handler is itself the function that
 * receives the QQ result. On success it launches a main-scope coroutine that puts a fixed Basic
 * value in the shared Authorization header and sends a LoginReq through the configured user proxy.
 * It then saves the returned user and token, switches the header to that token, records login
 * events and reports through callback. A failed QQ result, or any exception during login, reaches
 * the callback with success false and no user.
 */
package com.welsalia.common

import android.app.Application
import com.welsalia.base.util.DeviceIdUtil
import com.welsalia.common.common.AhzySpHelper
import com.welsalia.common.data.bean.AuthTokenInfo
import com.welsalia.common.data.bean.LoginReq
import com.welsalia.common.data.bean.LoginType
import com.welsalia.common.data.bean.QqLoginInfoBean
import com.welsalia.common.data.bean.User
import com.welsalia.common.net.AhzyNetConfig
import com.welsalia.common.util.DesUtil
import com.welsalia.common.util.base64
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber

class QqLoginHandler(
    private val callback: (success: Boolean, userInfo: User?, errorCode: Int?, errorMessage: String?) -> Unit,
    private val app: Application,
) : (Boolean, QqLoginInfoBean?, Int?, Throwable?) -> Unit {
    override fun invoke(success: Boolean, beanIn: QqLoginInfoBean?, code: Int?, t: Throwable?) {
        if (success && beanIn != null) {
            MainScope().launch {
                try {
                    // The finally block compares the header against this exact literal, so both
                    // strings must stay identical or the saved token is never restored.
                    AhzyNetConfig.COMMON_HEADERS["Authorization"] = "Basic YXBwOmFwcA=="

                    // A null result from login is turned into an exception, so it takes the same
                    // failure path as a failed request.
                    val respWrapper = AhzyLib.mAhzyConfig.userProxy.login(
                        LoginReq(
                            access_token = beanIn.access_token,
                            channel = AhzyLib.getUmengChannel(app),
                            deviceId = base64(DeviceIdUtil.getDeviceId(app)),
                            openid = beanIn.openid,
                            packetSha = DesUtil.desEncrypt((app as IAhzyParamsProvider).packetSha),
                            platform = "QQ",
                            unionid = beanIn.unionid,
                            versionCode = (app as IAhzyParamsProvider).versionCode,
                            nickname = beanIn.nickname ?: "",
                            avatar = beanIn.figureurl_qq ?: "",
                            payChannelAppId = beanIn.appId,
                        )
                    ) ?: throw Exception("no user manage proxy")

                    // A response without user_info throws here, and the catch reports it as error
                    // 10000 with no user.
                    val user = respWrapper.user_info!!
                    val authTokenInfo = AuthTokenInfo.copyFromLoginResp(respWrapper)

                    user.loginType.postValue("QQ")

                    AhzySpHelper.setUser(app, user, authTokenInfo)
                    // After this line the header no longer equals the Basic literal, so the
                    // finally block leaves the new token in place.
                    AhzyNetConfig.COMMON_HEADERS["Authorization"] = authTokenInfo.finalToken()
                    if (AhzySpHelper.isFirstLogin(app)) {
                        AhzyLib.storeAdvertisingUserRegisterUpload("QQ")
                    }
                    AhzyLib.gravityEngineUserLogin()
                    AhzyLib.setLastLoginType(LoginType.QQ)

                    callback(true, user, null, null)
                } catch (e: Exception) {
                    // Every exception in the try block, including a failed cast of app to
                    // IAhzyParamsProvider, is reported with the fixed code 10000 and the
                    // exception's message.
                    Timber.w(e, "login fail")
                    AhzyLib.addFailStatistics("qq_login", e)
                    callback(
                        false,
                        null,
                        10000,
                        e.message
                    )
                } finally {
                    // 登录请求使用临时的 Basic 认证，结束后若仍未替换则恢复已保存的 token
                    if (AhzyNetConfig.COMMON_HEADERS["Authorization"] == "Basic YXBwOmFwcA==") {
                        // If no token is saved, getAuthTokenInfo may return null, and the header
                        // is then set to null.
                        AhzyNetConfig.COMMON_HEADERS["Authorization"] =
                            AhzySpHelper.getAuthTokenInfo(app)?.finalToken()
                    }
                }
            }
        } else {
            // The QQ code and throwable are passed on as received, so errorCode and errorMessage
            // may both be null.
            AhzyLib.addFailStatistics("qq_login", t)
            callback(
                false,
                null,
                code,
                t?.message
            )
        }
    }
}
