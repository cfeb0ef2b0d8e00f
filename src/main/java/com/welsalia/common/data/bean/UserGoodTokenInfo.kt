package com.welsalia.common.data.bean

/**
 * 用户剩余免广告次数 (only named by MainApi)
 */
class UserGoodTokenInfo
