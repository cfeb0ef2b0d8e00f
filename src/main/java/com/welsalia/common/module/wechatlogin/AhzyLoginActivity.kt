package com.welsalia.common.module.wechatlogin

import androidx.databinding.ViewDataBinding
import com.welsalia.base.arch.BaseVMActivity

/**
 * 登录页基类
 */
abstract class AhzyLoginActivity<VB : ViewDataBinding> : BaseVMActivity<VB, WeChatLoginViewModel>()
