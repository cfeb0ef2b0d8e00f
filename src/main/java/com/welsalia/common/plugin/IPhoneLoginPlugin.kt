package com.welsalia.common.plugin

import android.content.Context
import com.welsalia.common.AhzyApplication

/**
 * Every method returns Unit and reports its outcome only through a callback, so a caller has to
 * wait for that callback to get a result.
 */
interface IPhoneLoginPlugin {
    companion object {
        /**
         * These constants give callers fixed values to compare against the Int passed first to
         * each callback.
         */
        const val CODE_SUCCESS = 200
        const val CODE_FAILURE_UNKNOWN = 500
        /**
         * This is kept separate from 500, so a caller can tell an unsupported operation apart from
         * an unknown failure.
         */
        const val CODE_FAILURE_NOT_SUPPORT = 501
    }

    /**
     * 发送短信
     *
     * @param smsTemplateCode      手机验证码模板
     * @param phone               手机号
     * @param callback             回调
     */
    fun sendPhoneCode(smsTemplateCode: String, phone: String, callback: (Int, String) -> Unit)

    /**
     * 手机号验证码登录
     *
     * @param phone 手机号
     * @param phoneCode 验证码
     * @param callback 回调
     */
    fun phoneCodeLogin(phone: String, phoneCode: String, callback: (Int, String) -> Unit)

    /**
     * 拉起授权面板并登陆
     *
     * @param context 从哪里拉起授权面板，写当前的Page或者Activity
     * @param callback 登陆回调
     * @param customUi 个性化登录界面，在这里调用动态添加UI的接口。本参数可以是null
     */
    fun autoPhoneLogin(context: Context, callback: (Int, String, String) -> Unit, customUi: ((Any) -> Unit)? = null)

    /**
     * 初始化插件逻辑
     *
     * @param application                     App Context
     * @param aliAppKey                       阿里一键登录AppKey
     * @param aliAppSecret                    阿里一键登录AppSecret
     * @param umengAutoPhoneLoginAppKey       友盟一键登录AppKey（可为空）
     * @param umengAutoPhoneLoginSecret       友盟一键登录AppSecret（可为空）
     * @param umengPhoneLoginSecret           友盟手机号验证码登录AppSecret
     */
    fun init(
            application: AhzyApplication,
            aliAppKey: String, aliAppSecret: String,
            umengAutoPhoneLoginAppKey: String? = null, umengAutoPhoneLoginSecret: String? = null,
            umengPhoneLoginSecret: String?
    )
}
