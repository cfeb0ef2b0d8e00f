/*
 * Shows an update prompt and then sends the user to a phone-brand store, a general app store, an
 * H5 page, or an in-app APK download. The init block reads layout, image and button background
 * overrides from the global config. A forced update leaves only the confirm button, and the dialog
 * cannot be dismissed by back or outside touch. onClick and gotoAppStore both go through
 * downloadInstallApk, which returns true when it has started a background download. The callers
 * then disable both buttons so that a second download cannot start.
 */
package com.welsalia.common.module.update

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.welsalia.base.util.ApkUtil
import com.welsalia.common.AhzyLib
import com.welsalia.common.R
import com.welsalia.common.net.MainApi
import com.welsalia.common.util.UpdateUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

// 更新升级弹窗
class UpdateDialog(
    context: Context, content: String?,
    private val versionCode: Int,
    private val forceUpdate: Boolean = false,
    private var useDownloadUrl: Boolean = false,
    private var downloadUrl: String? = null
) : Dialog(context, R.style.mydialog), View.OnClickListener {

    internal lateinit var mUpdateNowBtn: TextView
    private lateinit var mUpdateLaterBtn: TextView

    init {
        val cfg = AhzyLib.mAhzyConfig

        setContentView(cfg.updateDialogLayoutId ?: R.layout.dialog_update)
        cfg.updateDialogTopDrawableId?.let {
            findViewById<ImageView>(R.id.topImage).setImageResource(it)
        }

        val updateContent = findViewById<TextView>(R.id.updateContent)
        updateContent.text = content

        mUpdateLaterBtn = findViewById<View>(R.id.updateCancel) as TextView
        mUpdateNowBtn = findViewById<View>(R.id.updateConfirm) as TextView
        cfg.updateBtnBgDrawableId?.let { mUpdateNowBtn.background = AppCompatResources.getDrawable(context, it) }

        mUpdateLaterBtn.setOnClickListener(this)
        mUpdateNowBtn.setOnClickListener(this)

        if (forceUpdate) {
            mUpdateLaterBtn.visibility = View.GONE
        }

        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun downloadInstallApk(): Boolean {
        // The file is named after the target version, so versionCode 25 gives "<cache>/25.apk".
        // The external cache is used if it exists, otherwise the internal cache.
        val saveFilePath = "${context.externalCacheDir?.path ?: context.cacheDir.path}/$versionCode.apk"

        // 对应的文件已经存在了，直接安装即可
        if (File(saveFilePath).exists()) {
            ApkUtil.install(context, saveFilePath)
            // Returning false leaves the buttons enabled, because no download is running.
            return false
        }

        MainScope().launch(Dispatchers.IO) {
            val body = try {
                val ahzyApi: MainApi by KoinJavaComponent.inject(MainApi::class.java)
                ahzyApi.download(downloadUrl!!)
            } catch (e: Exception) {
                // Clearing the URL first means that if both store jumps fail, gotoAppStore takes
                // the empty-URL H5 branch and does not call back into downloadInstallApk.
                useDownloadUrl = false
                downloadUrl = null
                withContext(Dispatchers.Main) {
                    gotoAppStore()
                }
                return@launch
            }

            UpdateUtil.saveFile(
                context,
                body,
                saveFilePath
            ) { max, progress ->
                mUpdateNowBtn.text = "下载中（${(100f * progress / max).toInt()}%）"

                // The dialog closes only when the reported progress reaches max.
                if (max == progress) {
                    dismiss()
                }
            }

        }

        // True tells the caller that a download is in flight.
        return true
    }

    /**
     * The fallbacks are tried in order: brand store, general app store, H5 page when no URL is
     * set, and finally in-app download.
     */
    internal fun gotoAppStore() {
        // 进行跳转至手机商店
        if (UpdateUtil.gotoPhoneBrandStore(context)) {
            // 跳转成功
            return
        }

        // 跳转应用商店
        if (UpdateUtil.gotoAppStore(context)) {
            // 跳转成功
            return
        }

        // 如果链接地址为空的话，也直接跳转应用宝 H5 页面
        if (downloadUrl.isNullOrEmpty()) {
            UpdateUtil.openYingYongBaoH5(context)
            return
        }

        // 在应用内下载安装
        if (downloadInstallApk()) {
            mUpdateLaterBtn.isEnabled = false
            mUpdateNowBtn.isEnabled = false
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.updateCancel) {
            dismiss()
        } else if (id == R.id.updateConfirm) {
            // 不使用 downloadUrl 作为下载链接的话 或者配置的下载链接为空时
            if (!useDownloadUrl || downloadUrl.isNullOrEmpty()) {
                // 进行跳转至手机商店
                gotoAppStore()
            } else {
                // 在应用内下载安装
                if (downloadInstallApk()) {
                    mUpdateLaterBtn.isEnabled = false
                    mUpdateNowBtn.isEnabled = false
                }
            }
        }
    }
}
