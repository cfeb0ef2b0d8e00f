/*
 * Gates WeChat login behind an agreement checkbox. isAgree drives the checkbox image through an
 * observer tied to the given owner, and a login click runs either the registered agree-dialog
 * callback or the registered login callback, depending on agreement.
 */
package com.rainy.beads.ui.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.bririvik.fozhu.R
import com.rainy.base.BaseViewModel

class WeChatLoginVM(owner: LifecycleOwner) : BaseViewModel() {
    companion object {
        private const val TAG = "WeChatLoginVM"
    }

    /**
     * Both callbacks stay null until registered, so clicks before registration do nothing.
     */
    private var actionAgreeDialog: (() -> Unit)? = null
    private var actionWechatLogin: (() -> Unit)? = null

    private val isAgree = MutableLiveData<Boolean>()
    val agreeImage = MutableLiveData<Int>()

    init {
        isAgree.value = false
        agreeImage.value = R.mipmap.img_wechat_normal
        // The observer follows the owner's lifecycle, so image updates stop once the owner is
        // destroyed.
        isAgree.observe(owner) {
            agreeImage.value = if (it) R.mipmap.img_wechat_check else R.mipmap.img_wechat_normal
        }
    }

    fun addAgreeDialog(action: () -> Unit) {
        this.actionAgreeDialog = action
    }

    fun addWxChatLogIn(action: () -> Unit) {
        this.actionWechatLogin = action
    }

    fun clickAgree() {
        // The non-null assertion relies on init having set isAgree to false.
        isAgree.value = !isAgree.value!!
    }

    fun clickAgreeUser() {
        // Accepting from the dialog marks agreement and goes straight on to login.
        isAgree.value = true
        clickWechat()
    }

    fun clickWechat() {
        if (isAgree.value != true) {
            actionAgreeDialog?.invoke()
            return
        }
        actionWechatLogin?.invoke()
    }
}
