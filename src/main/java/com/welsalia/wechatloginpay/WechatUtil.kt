/*
 * Implements WeChat sign-in and payment with the WeChat OpenSDK. init must run first, because it
 * sets the lateinit app id, secret and API handle that every other call reads. login and wePay
 * each store one pending callback and send a request to WeChat. The callback activity passes its
 * intent to create, which routes the reply to onAuthResp or onPayResp. A sign-in reply with a
 * matching state exchanges its code for a token and user info over HTTP at ApiEndpoint, and the
 * result is reported on the main thread.
 */
package com.welsalia.wechatloginpay

import android.app.Activity
import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.welsalia.common.data.bean.WxPayBean
import com.welsalia.common.data.bean.WxTokenBean
import com.welsalia.common.data.bean.WxUserInfoBean
import com.welsalia.common.net.ApiEndpoint
import com.welsalia.common.plugin.IWeChatLoginPayPlugin
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

/**
 * 微信登录、支付插件. WeChat answers in the app's wxapi.WXEntryActivity / WXPayEntryActivity,
 * which hand themselves to [create].
 */
object WechatUtil : IWeChatLoginPayPlugin {
    /**
     * Reading any of these before init throws UninitializedPropertyAccessException.
     */
    private lateinit var mApi: IWXAPI
    private lateinit var mAppId: String
    private lateinit var mAppSecret: String

    //等待微信回调的请求, at most one of each kind
    private var mLoginState: String? = null
    /**
     * A new login or wePay overwrites the pending callback, so an earlier caller that has not yet
     * been answered is never called back.
     */
    private var mLoginCallback: ((Boolean, Pair<WxTokenBean, WxUserInfoBean>?, Int?, Throwable?) -> Unit)? = null
    private var mPayCallback: ((Boolean, Int?, Throwable?) -> Unit)? = null

    private val mClient by lazy { OkHttpClient() }
    private val mGson = Gson()

    override fun init(context: Context, appId: String, appSecret: String) {
        mAppId = appId
        mAppSecret = appSecret
        mApi = WXAPIFactory.createWXAPI(context, appId, true)
        mApi.registerApp(appId)
    }

    override fun login(
        activity: Activity,
        callback: (Boolean, Pair<WxTokenBean, WxUserInfoBean>?, Int?, Throwable?) -> Unit
    ) {
        val req = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            // Each request gets a fresh random state. onAuthResp rejects any reply whose state
            // differs from the latest one.
            state = UUID.randomUUID().toString()
        }
        mLoginState = req.state
        mLoginCallback = callback
        // A false result from sendReq means the request never left. The callback is cleared and
        // answered at once with ERR_SENT_FAILED.
        if (!mApi.sendReq(req)) {
            mLoginCallback = null
            callback(false, null, BaseResp.ErrCode.ERR_SENT_FAILED, Throwable("微信未安装或请求失败"))
        }
    }

    override fun wePay(wxPayBean: WxPayBean, callback: (Boolean, Int?, Throwable?) -> Unit) {
        val req = PayReq().apply {
            appId = wxPayBean.appid
            partnerId = wxPayBean.partnerid
            prepayId = wxPayBean.prepayid
            nonceStr = wxPayBean.nonceStr
            timeStamp = wxPayBean.timeStamp
            packageValue = wxPayBean.`package`
            sign = wxPayBean.sign
        }
        mPayCallback = callback
        if (!mApi.sendReq(req)) {
            mPayCallback = null
            callback(false, BaseResp.ErrCode.ERR_SENT_FAILED, Throwable("微信未安装或请求失败"))
        }
    }

    /**
     * 微信回调页面: passes WeChat's answer to the waiting callback and closes the page.
     */
    fun create(activity: Activity) {
        // Replies other than sign-in and payment are ignored. The page is finished whether or not
        // the intent held a reply.
        mApi.handleIntent(activity.intent, object : IWXAPIEventHandler {
            override fun onReq(req: BaseReq) {}

            override fun onResp(resp: BaseResp) {
                when (resp) {
                    is SendAuth.Resp -> onAuthResp(resp)
                    is PayResp -> onPayResp(resp)
                }
            }
        })
        activity.finish()
    }

    private fun onAuthResp(resp: SendAuth.Resp) {
        // The callback is cleared before answering. A duplicate reply, or a reply with no login
        // pending, therefore returns here without effect.
        val callback = mLoginCallback ?: return
        mLoginCallback = null
        // Any code other than ERR_OK is passed on with WeChat's own errCode.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            callback(false, null, resp.errCode, Throwable(resp.errStr ?: "微信授权失败: ${resp.errCode}"))
            return
        }
        // state 不是本次请求的: not an answer to this sign-in
        if (resp.state != mLoginState) {
            callback(false, null, BaseResp.ErrCode.ERR_AUTH_DENIED, Throwable("微信授权 state 不匹配"))
            return
        }
        // code 换 access_token 和用户信息 (network off the main thread, callback on it)
        MainScope().launch {
            // runCatching also wraps the HTTP and JSON errors thrown by snsGet, so every exchange
            // failure reaches the callback as ERR_COMM with that throwable.
            runCatching { withContext(Dispatchers.IO) { exchangeCode(resp.code) } }
                .onSuccess { callback(true, it, null, null) }
                .onFailure {
                    Timber.w(it, "wechat token fail")
                    callback(false, null, BaseResp.ErrCode.ERR_COMM, it)
                }
        }
    }

    private fun onPayResp(resp: PayResp) {
        val callback = mPayCallback ?: return
        mPayCallback = null
        // Only ERR_OK counts as paid. Any other code reports failure with that code.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            callback(true, null, null)
        } else {
            callback(false, resp.errCode, Throwable(resp.errStr ?: "微信支付失败: ${resp.errCode}"))
        }
    }

    private fun exchangeCode(code: String): Pair<WxTokenBean, WxUserInfoBean> {
        val token = snsGet(
            "sns/oauth2/access_token", WxTokenBean::class.java,
            "appid" to mAppId, "secret" to mAppSecret, "code" to code, "grant_type" to "authorization_code"
        )
        // The second request needs the token's access_token and openid. If either is missing, it
        // is sent as an empty parameter.
        val userInfo = snsGet(
            "sns/userinfo", WxUserInfoBean::class.java,
            "access_token" to (token.access_token ?: ""), "openid" to (token.openid ?: "")
        )
        return token to userInfo
    }

    private fun <T> snsGet(path: String, type: Class<T>, vararg params: Pair<String, String>): T {
        // Every request goes to the configured ApiEndpoint address. HttpUrl splits the path at
        // slashes into segments and encodes the query values.
        val url = HttpUrl.Builder().scheme(ApiEndpoint.scheme).host(ApiEndpoint.host).port(ApiEndpoint.port)
            .addPathSegments(path).apply { params.forEach { addQueryParameter(it.first, it.second) } }.build()
        mClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            val body = response.body?.string()
            // A non-success status or a missing body becomes an IOException carrying the status
            // code, for example "HTTP 500".
            if (!response.isSuccessful || body == null) throw IOException("HTTP ${response.code}")
            // WeChat reports errors as {"errcode":..., "errmsg":...}
            val json = JsonParser.parseString(body).asJsonObject
            // A reply with a non-zero errcode fails even with HTTP 200. A missing errcode counts
            // as 0, so a normal body passes. asJsonObject throws if the body is not a JSON object.
            if ((json.get("errcode")?.asInt ?: 0) != 0) throw IOException(json.get("errmsg")?.asString)
            return mGson.fromJson(json, type)
        }
    }
}
