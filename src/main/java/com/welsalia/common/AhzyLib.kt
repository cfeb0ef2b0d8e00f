package com.welsalia.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import com.welsalia.base.util.DeviceIdUtil
import com.welsalia.common.common.AhzySpHelper
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.data.bean.LoginType
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.data.bean.UpdateInfo
import com.welsalia.common.data.bean.User
import com.welsalia.common.data.constants.AhzyServerConstants
import com.welsalia.common.module.update.UpdateDialog
import com.welsalia.common.net.MainApi
import com.welsalia.common.net.NetConfig
import com.welsalia.common.plugin.IAliPayPlugin
import com.welsalia.common.plugin.IWeChatLoginPayPlugin
import com.welsalia.common.util.AdOptionUtil
import com.welsalia.common.util.UpdateUtil
import com.welsalia.common.util.base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * SDK 入口：配置、登录插件、用户、升级、商品与支付
 */
object AhzyLib {
    lateinit var mAhzyConfig: AhzyConfig
    var mWeChatLoginPayPlugin: IWeChatLoginPayPlugin? = null
    var mAliPayPlugin: IAliPayPlugin? = null
    private lateinit var mApp: Application
    private var mUpdateInfo: UpdateInfo? = null

    /**
     * 登录、支付跳到其它应用期间不做热启动开屏
     */
    @Volatile
    var isBgSplashAdPaused = false
        private set

    private val api: MainApi get() = KoinJavaComponent.get(MainApi::class.java)
    private val params get() = mApp as IAhzyParamsProvider

    fun init(
        app: Application,
        config: AhzyConfig,
        weChatLoginPayPlugin: IWeChatLoginPayPlugin? = null,
        aliPayPlugin: IAliPayPlugin? = null
    ) {
        mApp = app
        mAhzyConfig = config
        mWeChatLoginPayPlugin = weChatLoginPayPlugin
        mAliPayPlugin = aliPayPlugin
        // 已登录时后续请求带上保存的 token
        NetConfig.COMMON_HEADERS[NetConfig.HEADER_AUTHORIZATION] = AhzySpHelper.getAuthTokenInfo(app)?.finalToken()
    }

    /**
     * 渠道：清单中 UMENG_CHANNEL 的值
     */
    fun getUmengChannel(context: Context): String = context.packageManager
        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        .metaData?.getString("UMENG_CHANNEL") ?: "test"

    /**
     * 读取服务器的广告开关，失败时不展示广告
     */
    suspend fun refreshAdOptions() {
        val info = runCatching {
            api.getAdOptionInfo(
                params.packetSha, params.versionCode, getUmengChannel(mApp),
                base64(DeviceIdUtil.getDeviceId(mApp)), System.currentTimeMillis()
            )
        }.onFailure { Timber.w(it, "ad option fail") }.getOrNull()
        AdOptionUtil.setAdOptionInfo(info)
    }

    // ---------------------------------------- 登录与用户 ----------------------------------------

    /**
     * 第三方登录，结果 (是否成功, 用户, 错误码, 说明)；10001 表示没有注册该登录插件
     */
    fun login(activity: Activity, channel: LoginChannel, callback: (Boolean, User?, Int?, String?) -> Unit) {
        val plugin = mWeChatLoginPayPlugin
        if (channel != LoginChannel.WECHAT || plugin == null) {
            callback(false, null, 10001, "please register ${channel.name.lowercase()} plugin first!!!")
            return
        }
        isBgSplashAdPaused = true
        plugin.login(activity, WeChatLoginCallback({ success, user, code, msg ->
            resumeBgSplashAd()
            callback(success, user, code, msg)
        }, mApp))
    }

    /**
     * 本应用没有注册 QQ 登录插件，总是回 10001
     */
    fun qqLogin(activity: Activity, callback: (Triple<Boolean, User?, Int?>) -> Unit) {
        Timber.d("qqLogin from ${activity.localClassName}: no qq plugin")
        callback(Triple(false, null, 10001))
    }

    /**
     * QQ 登录页返回的结果交给 QQ 插件；本应用没有该插件
     */
    fun bindQqResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("bindQqResult $requestCode $resultCode $data: no qq plugin")
    }

    fun resumeBgSplashAd() {
        isBgSplashAdPaused = false
    }

    fun setLastLoginType(loginType: LoginType) {
        AhzySpHelper.getSp(mApp).edit().putString("sp_last_login_type", loginType.name).apply()
    }

    /**
     * 用保存的 token 向服务器取用户信息并保存
     */
    suspend fun getUserInfo(context: Context): User? =
        mAhzyConfig.getUserProxy().getUserInfo()?.also { AhzySpHelper.setUser(context, it) }

    /**
     * 刷新用户信息，失败时保持原样
     */
    suspend fun queryUserInfo(app: Application) {
        runCatching { getUserInfo(app) }.onFailure { Timber.w(it, "queryUserInfo fail") }
    }

    /**
     * 服务器退出登录，然后清除本地用户与 token
     */
    suspend fun logout() {
        runCatching { mAhzyConfig.getUserProxy().logout() }.onFailure { Timber.w(it, "logout fail") }
        AhzySpHelper.logout(mApp)
        NetConfig.COMMON_HEADERS[NetConfig.HEADER_AUTHORIZATION] = null
    }

    // ---------------------------------------- 升级 ----------------------------------------

    /**
     * 服务器上的版本比本应用新时为 true
     */
    suspend fun isNeedTipUpdate(): Boolean {
        val info = runCatching { api.queryUpdateInfo(params.packetSha, getUmengChannel(mApp)) }
            .onFailure { Timber.w(it, "update info fail") }.getOrNull()
        mUpdateInfo = info
        return (info?.versionNum ?: 0) > params.versionCode
    }

    /**
     * 有新版本时弹出升级框；不强制时按每日提示次数决定是否弹出
     */
    suspend fun checkAppUpdate(activity: FragmentActivity, force: Boolean = false) {
        val info = mUpdateInfo ?: return
        val versionNum = info.versionNum ?: return
        if (versionNum <= params.versionCode) return
        if (!force && !AhzySpHelper.isNeedDialogTipUpdate(activity, info.tipTimesEveryday ?: 1)) return
        UpdateDialog(
            activity, info.updateContent, versionNum, info.forceUpdate == true,
            info.useDownloadUrl == true, info.downloadUrl
        ).show()
    }

    /**
     * 打开应用商店；没有商店应用时按需打开网页版
     */
    fun gotoAppStore(context: Context, openWebWhenNoStore: Boolean) {
        if (UpdateUtil.gotoPhoneBrandStore(context) || UpdateUtil.gotoAppStore(context)) return
        if (openWebWhenNoStore) UpdateUtil.openYingYongBaoH5(context)
    }

    // ---------------------------------------- 商品与支付 ----------------------------------------

    suspend fun getGoodListWithOutToken(groupId: String): List<GoodInfo> =
        api.getGoodListWithOutToken(groupId, AhzyServerConstants.GOOD_TYPE_BUY_DURATION) ?: emptyList()

    /**
     * 支付宝下单并支付，结果 (是否成功, 错误码, 说明)；10001 表示没有注册支付宝插件
     */
    suspend fun aliPayWithOutToken(
        activity: Activity,
        price: Double,
        goodName: String,
        goodId: Long,
        callback: (Boolean, Int?, String?) -> Unit
    ) {
        val plugin = mAliPayPlugin ?: return callback(false, 10001, "please register alipay plugin first!!!")
        try {
            val order = api.alipayOrderWithOutToken(
                PayOrderReq(
                    getUmengChannel(mApp), base64(DeviceIdUtil.getDeviceId(mApp)), amount = price,
                    goodName = goodName, packetSha = params.packetSha, reducedSwitch = null, goodId = goodId
                )
            ) ?: throw Exception("no alipay order")
            isBgSplashAdPaused = true
            // 支付宝的支付要在非 UI 线程调用
            val result = try {
                withContext(Dispatchers.IO) { plugin.aliPay(activity, order.orderInfo ?: "") }
            } finally {
                resumeBgSplashAd()
            }
            if (result?.first != true) {
                addFailStatistics("alipay", null)
                callback(false, result?.second?.first, result?.second?.second)
                return
            }
            val status = api.queryAlipayOrderStatusWithOutToken(params.packetSha, order.outTradeNo ?: "")
            if (status?.paid != true) return callback(false, 10000, "order not paid")
            val amount = (price * 100).toInt()
            storeAdvertisingUserPayUpload(amount)
            gravityEngineUserPay(amount, order.outTradeNo ?: "", goodName, "支付宝")
            callback(true, null, null)
        } catch (e: Exception) {
            Timber.w(e, "alipay error")
            addFailStatistics("alipay", e)
            callback(false, 10000, e.message)
        }
    }

    // ------------------------- 统计与广告归因：这些服务本应用没有接入，只记日志 -------------------------

    fun addFailStatistics(action: String, t: Throwable?) {
        Timber.w(t, "fail statistics: $action")
    }

    fun storeAdvertisingUserRegisterUpload(loginType: String) {
        Timber.d("store advertising register: $loginType")
    }

    fun storeAdvertisingUserPayUpload(cents: Int) {
        Timber.d("store advertising pay: $cents")
    }

    fun gravityEngineUserLogin() {
        Timber.d("gravity engine login")
    }

    fun gravityEngineUserPay(cents: Int, outTradeNo: String, goodName: String, payType: String) {
        Timber.d("gravity engine pay: $cents $outTradeNo $goodName $payType")
    }
}
