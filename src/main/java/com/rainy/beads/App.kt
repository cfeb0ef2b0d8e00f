/*
 * Application setup. The log and http plugins get one shared AppConfig and run their pre-consent
 * step. Koin is then started with a network stack of one Moshi, one header-stamping OkHttpClient,
 * one Retrofit on baseUrl and one MainApi, plus the page view models. After library init,
 * initIfAgreed is called. onAgreePolicy runs the post-consent steps: the plugins' afterPrivacy,
 * payment login setup, auto login, a count sync whenever the user is logged in, and the music
 * fetch.
 */
package com.rainy.beads

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.welsalia.alipay.AlipayPlugin
import com.welsalia.base.net.CommonResponseConverterFactory
import com.welsalia.common.AhzyApplication
import com.welsalia.common.AhzyConfig
import com.welsalia.common.AhzyLib
import com.welsalia.common.module.feedback.FeedbackViewModel
import com.welsalia.common.module.wechatlogin.WeChatLoginViewModel
import com.welsalia.common.net.ApiEndpoint
import com.welsalia.common.net.MainApi
import com.welsalia.common.net.NetConfig
import com.welsalia.wechatloginpay.WechatUtil
import com.rainy.basic.AppPlugin
import com.rainy.basic.config.AppConfig
import com.rainy.beads.resp.MusicResp
import com.rainy.beads.ui.vm.AccountVM
import com.rainy.beads.ui.vm.MainVM
import com.rainy.beads.utils.CountNotifyUtil
import com.rainy.core.plugin.HttpPlugin
import com.rainy.http.plugin.http
import com.rainy.log.plugin.LogPlugin
import com.rainy.log.plugin.log
import com.rainy.utils.Utils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber

/**
 * 程序入口：插件在隐私协议前后分别初始化，Koin 提供网络接口与页面 ViewModel
 */
class App : AhzyApplication() {
    override val topOnAppId = "YOUR_TOPON_APP_ID"
    override val topOnAppKey = "YOUR_TOPON_APP_KEY"
    override val packetSha = "YOUR_PACKET_SHA"
    /**
     * Read from the installed package each time the getter runs, not stored; the int versionCode
     * field is deprecated, hence the suppression.
     */
    override val versionCode: Int
        @Suppress("DEPRECATION")
        get() = packageManager.getPackageInfo(packageName, 0).versionCode
    override val isDebug = true

    private val plugins: List<AppPlugin> = listOf(LogPlugin(), HttpPlugin())
    private val baseUrl = "${ApiEndpoint.scheme}://${ApiEndpoint.host}:${ApiEndpoint.port}/"

    private val appModule = module {
        single { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
        single {
            OkHttpClient.Builder().addInterceptor { chain ->
                val request = chain.request().newBuilder()
                // Null header values are skipped, and the rest are sent through toString. header
                // replaces any earlier value under the same name.
                NetConfig.COMMON_HEADERS.forEach { (key, value) -> if (value != null) request.header(key, value.toString()) }
                chain.proceed(request.build())
            }.build()
        }
        single {
            // get() resolves the single OkHttpClient above. Retrofit asks converter factories in
            // the order they are added, so CommonResponseConverterFactory, which also gets the
            // shared Moshi, is tried before the plain Moshi converter.
            Retrofit.Builder().baseUrl(baseUrl).client(get())
                .addConverterFactory(CommonResponseConverterFactory(get()))
                .addConverterFactory(MoshiConverterFactory.create(get()))
                .build()
        }
        // Koin singles are created on first request, so this MainApi proxy is built the first time
        // something resolves it.
        single { get<Retrofit>().create(MainApi::class.java) }
        viewModel { MainVM(get()) }
        viewModel { FeedbackViewModel(get(), get()) }
        // getOrNull takes an optional parameter passed at injection; without one the view model
        // receives null.
        viewModel { params -> WeChatLoginViewModel(get(), params.getOrNull()) }
    }

    override fun onCreate() {
        super.onCreate()
        Utils.app = this
        // The debug tree is planted only when isDebug is set; with no tree planted, Timber calls
        // produce no output.
        if (isDebug) Timber.plant(Timber.DebugTree())
        // One config object carries baseUrl and the "beads_" log prefix, and each plugin receives
        // it.
        val config = AppConfig(isDebug = isDebug).apply {
            http { url = baseUrl }
            log { preFixName = "beads_" }
        }
        // config runs for both plugins in list order, log then http. beforePrivacy runs only for
        // those whose isInit returns true.
        plugins.forEach {
            it.config(config)
            if (it.isInit(this)) it.beforePrivacy(this)
        }
        // Koin must be running before anything resolves MainApi or the view models through it.
        startKoin {
            androidContext(this@App)
            modules(appModule)
        }
        AhzyLib.init(this, AhzyConfig(), WechatUtil, AlipayPlugin())
        initIfAgreed()
    }

    override fun onAgreePolicy() {
        // Post-consent step, gated by the same isInit check as beforePrivacy.
        plugins.forEach { if (it.isInit(this)) it.afterPrivacy(this) }
        WechatUtil.init(this, WECHAT_APP_ID, WECHAT_APP_SECRET)
        // 启动自动登录；登录着（启动时或登录后）就同步功德值
        AccountVM.autoLogin()
        // observeForever keeps this observer for the whole process. It fires with the current
        // value once a value is set and on every later change, and it launches a new network sync
        // each time the value is true.
        AccountVM.isLogin.observeForever {
            if (it) MainScope().launch { CountNotifyUtil().updateCountFromNetWork() }
        }
        // The music list is fetched once here, whatever the login state.
        MainScope().launch { MusicResp.getMusicFromNetWork() }
    }

    companion object {
        private const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
        private const val WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET"
    }
}
