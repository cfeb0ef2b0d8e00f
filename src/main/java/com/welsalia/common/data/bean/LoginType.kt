/*
 * Lists the ways a user can sign in, plus UNKNOWN.
 */
package com.welsalia.common.data.bean

/**
 * 登录方式
 */
enum class LoginType {
    QQ, WECHAT, PHONE, DEVICE_NUM, UNKNOWN
}
