/*
 * Binds a QQ account to the signed-in user by sending a request built from the QQ login info, then
 * reports the outcome through callback as a success flag, user, error code and message. If the
 * first bind call throws, recover uses the HTTP status to decide whether to re-authenticate and
 * retry once or to rethrow. On status 0 the stored user takes the QQ nickname, avatar and login
 * type. Every thrown error ends in the catch block of invoke with code 10000.
 */
package com.welsalia.common

import android.app.Activity
import android.app.Application
import com.welsalia.common.common.AhzySpHelper
import com.welsalia.common.data.bean.BindAccountReq
import com.welsalia.common.data.bean.BindAccountResp
import com.welsalia.common.data.bean.LoginType
import com.welsalia.common.data.bean.QqLoginInfoBean
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.util.DesUtil
import kotlinx.coroutines.CoroutineScope
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import timber.log.Timber
import java.net.HttpURLConnection

internal class BindQqTask(
    private val activity: Activity,
    private val callback: (Boolean, User?, Int?, String?) -> Unit,
    private val ahzyApi: AhzyApi,
    private val qqLoginInfoBean: QqLoginInfoBean
) {

    suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        try {
            val bean = qqLoginInfoBean
            // Any failure of the first call, including one thrown while building the request, goes
            // to recover. Recover either returns a retried response or rethrows into the catch
            // below.
            val resp: BindAccountResp = runCatching {
                ahzyApi.bindOtherAccount(bindReq(bean))
            }.getOrElse { te ->
                recover(te, bean)
            }
            // Any non-zero status is reported as the account already being in use, with code
            // 10005.
            if (resp.status == 0) {
                // A null user from getUserInfo throws here and is reported through the catch block
                // with code 10000.
                val user: User = AhzyLib.getUserInfo(activity)!!.apply {
                    nickName = bean.nickname ?: ""
                    avatarUrl = bean.figureurl_qq ?: ""
                    loginType.postValue("QQ")
                }
                AhzySpHelper.setUser(activity, user)
                callback(true, user, null, null)
            } else {
                callback(false, null, 10005, "该QQ账号已被使用")
            }
        } catch (e: Exception) {
            Timber.w(e, "login fail")
            AhzyLib.addFailStatistics("qq_login", e)
            callback(false, null, 10000, e.message)
        }
    }

    private suspend fun recover(te: Throwable, bean: QqLoginInfoBean): BindAccountResp {
        // Non-HTTP errors give a null code and fall to the else branch.
        when ((te as? HttpException)?.code()) {
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                // 401：清除用户信息，按上次登录方式重新登录后重试绑定
                val app = KoinJavaComponent.get<Application>(Application::class.java)
                AhzyLib.clearUserInfo(app)
                // For QQ, WeChat and phone logins, the login screen opens in a new task and the
                // error is rethrown, so no retry happens.
                return when (AhzyLib.getLastLoginType()) {
                    LoginType.QQ, LoginType.WECHAT, LoginType.PHONE -> {
                        WeChatLoginActivity.startNewTask(app)
                        throw te
                    }
                    LoginType.DEVICE_NUM -> {
                        if (!AhzyLib.ahzyConfig.supportDeviceNumLogin) {
                            throw te
                        } else {
                            var loginSuccess = false
                            // The flag is read right after deviceNumLogin returns, and the bind is
                            // retried only if it reported success.
                            AhzyLib.deviceNumLogin { success, _, _ ->
                                loginSuccess = success
                            }
                            if (!loginSuccess) throw te
                            return ahzyApi.bindOtherAccount(bindReq(bean))
                        }
                    }
                    // This behaves like device-number login when that is enabled, and otherwise
                    // like the account login types.
                    LoginType.UNKNOWN -> {
                        if (!AhzyLib.ahzyConfig.supportDeviceNumLogin) {
                            WeChatLoginActivity.startNewTask(app)
                            throw te
                        } else {
                            var loginSuccess = false
                            AhzyLib.deviceNumLogin { success, _, _ ->
                                loginSuccess = success
                            }
                            if (!loginSuccess) throw te
                            return ahzyApi.bindOtherAccount(bindReq(bean))
                        }
                    }
                }
            }
            424 -> {
                // 424：刷新 token 后重试绑定
                val app = KoinJavaComponent.get<Application>(Application::class.java)
                // A missing stored token or a null refresh result rethrows the original error.
                val authInfo = AhzySpHelper.getAuthTokenInfo(app) ?: throw te
                AhzyLib.refreshToken(app, authInfo.refresh_token) ?: throw te
                // There is only one retry: an error from this call propagates out of recover to
                // the catch block of invoke.
                return ahzyApi.bindOtherAccount(bindReq(bean))
            }
            else -> {
                throw te
            }
        }
    }

    /**
     * A null openid, or an application that is not an IAhzyParamsProvider, throws here. In the
     * first call that error reaches recover, which rethrows it as a non-HTTP error.
     */
    private fun bindReq(bean: QqLoginInfoBean): BindAccountReq {
        return BindAccountReq(
            bean.openid!!,
            "QQ",
            bean.nickname ?: "",
            bean.figureurl_qq ?: "",
            DesUtil.desEncrypt(
                (KoinJavaComponent.get<Any>(Application::class.java) as IAhzyParamsProvider).getPacketSha()
            ),
            bean.access_token,
            bean.appId
        )
    }
}
