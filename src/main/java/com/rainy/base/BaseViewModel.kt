package com.rainy.base

import androidx.lifecycle.ViewModel

/**
 * 页面 ViewModel 基类
 */
open class BaseViewModel : ViewModel()
