/*
 * Shows the account screen, where two rows, account deletion and logout, each open a confirmation
 * dialog through showExitDialog. Confirmation only acts when AccountVM reports a logged-in user.
 * It then starts AhzyLib.logout in a coroutine, shows a toast, clears state through AccountVM.exit
 * and closes the screen.
 */
package com.rainy.beads.ui.act

import android.graphics.Color
import com.welsalia.base.ktx.toast
import com.welsalia.common.AhzyLib
import com.bririvik.fozhu.R
import com.rainy.base.BaseMVVMActivity
import com.rainy.beads.databinding.ActAccountBinding
import com.rainy.beads.ui.dialog.ExitDialog
import com.rainy.beads.ui.vm.AccountVM
import com.rainy.ui.view.SettingItemAdapter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class AccountAct : BaseMVVMActivity<ActAccountBinding, AccountVM>() {
    override fun getContentViewId(): Int {
        return R.layout.act_account
    }

    override fun doDataBind() {
    }

    /**
     * Returns the AccountVM object itself, not a new instance, so this screen shares the login
     * state other screens read through AccountVM.
     */
    override fun createViewModel(): AccountVM {
        return AccountVM
    }

    override fun onCreate() {

        SettingItemAdapter.setBgColor(binding.cancelAccountItem, Color.parseColor("#141414"))
        SettingItemAdapter.setBgColor(binding.logoutItem, Color.parseColor("#141414"))

        binding.imgBack.setOnClickListener {
            finish()
        }
        binding.cancelAccountItem.setOnClickListener {
            // Both rows run the same flow; only the prompt and the success toast text differ.
            showExitDialog("是否确认注销当前账号？", "注销成功")
        }

        binding.logoutItem.setOnClickListener {
            showExitDialog("是否确认退出当前账号？", "退出成功")
        }

    }

    private fun showExitDialog(info: String, toastText: String) {
        ExitDialog().show(this, info) {
            // When not logged in, confirming does nothing: no toast, and the screen stays open.
            if (AccountVM.isLogin.value == true) {
                // MainScope is not tied to this activity, so the toast, exit and finish below run
                // at once without waiting for logout to complete.
                MainScope().launch {
                    AhzyLib.logout()
                }
                toast(this@AccountAct, toastText)
                AccountVM.exit()
                finish()
            }
        }
    }
}
