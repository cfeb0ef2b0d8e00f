/*
 * Keys for Intent extras passed between screens. They cover page HTML, URL and title; toolbar,
 * status bar and close-button options; hot launch; and login binding and channel list.
 */
package com.welsalia.common.data.constants

/**
 * Intent数据传递相关常量
 */
object AhzyIntentConstants {

    const val INTENT_HTML = "html"
    const val INTENT_URL = "url"
    const val INTENT_TITLE = "title"

    //是否显示工具栏
    const val INTENT_NEED_TOOLBAR = "need_toolbar"

    //是否需要状态栏
    const val INTENT_NEED_STATUS_BAR = "need_status_bar"

    //热启动
    const val INTENT_HOT_LAUNCH = "hot_launch"

    //右侧关闭按钮的颜色
    const val INTENT_CLOSE_COLOR = "close_color"

    //是否需要工具栏右侧的关闭按钮
    const val INTENT_NEED_CLOSE = "need_close"

    const val INTENT_LOGIN_BIND = "login_bind"

    const val INTENT_LOGIN_CHANNEL_LIST = "login_channel_list"
}
