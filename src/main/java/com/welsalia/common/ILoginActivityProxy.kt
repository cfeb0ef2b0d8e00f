/*
 * Defines how a login screen is started, started in a new task, or bound for a given list of login
 * channels.
 */
package com.welsalia.common

import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity

interface ILoginActivityProxy {
    fun start(any: Any, loginTypeList: List<LoginChannel>)
    fun startNewTask(any: Any, loginTypeList: List<LoginChannel>)
    /**
     * By default, binding delegates to WeChatLoginActivity.bind and always passes true as its
     * third argument.
     */
    fun bind(any: Any, loginTypeList: List<LoginChannel>) {
        WeChatLoginActivity.bind(any, loginTypeList, true)
    }

    fun getLoginActivity(): Class<out AhzyLoginActivity<*>>
}
