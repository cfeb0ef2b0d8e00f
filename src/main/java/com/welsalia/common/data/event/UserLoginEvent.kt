package com.welsalia.common.data.event

/**
 * 用户登录成功事件
 */
class UserLoginEvent
