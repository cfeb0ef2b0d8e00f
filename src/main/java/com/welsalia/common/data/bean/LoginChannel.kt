/*
 * Lists the two third-party channels a login can go through.
 */
package com.welsalia.common.data.bean

/**
 * 登录渠道
 */
enum class LoginChannel {
    WECHAT, QQ
}
