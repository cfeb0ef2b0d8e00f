/*
 * Payment-callback counterpart of WXEntryActivity; after the platform setup, onCreate passes this
 * activity to WechatUtil.create.
 */
package com.bririvik.fozhu.wxapi

import android.app.Activity
import android.os.Bundle

import com.welsalia.wechatloginpay.WechatUtil

//不要改类名和包名
//微信登录和微信支付回调
class WXPayEntryActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WechatUtil.create(this)
    }
}
