package com.welsalia.base.arch

/**
 * 页面状态
 */
enum class PageStateType {
    LOADING, NORMAL, ERROR
}

/**
 * 加载方式
 */
enum class LoadType {
    FETCH
}
