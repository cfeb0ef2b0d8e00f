package com.welsalia.common.module.base

import android.app.Application
import com.welsalia.base.arch.BaseViewModel

/**
 * SDK 页面 ViewModel 基类
 */
open class AhzyViewModel(val app: Application) : BaseViewModel(app)
