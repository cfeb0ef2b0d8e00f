/*
 * Drives the settings screen: SettingVM from createViewModel, a local ThemeVM and the ShareVM
 * object are handed to the layout in doDataBind. Meanwhile onCreate checks for updates, lays out
 * the recommended bead list horizontally, styles the three switches and registers the activity as
 * the listener for both seek bars. Seek bar drags are written straight into ShareVM.musicVolume
 * and ShareVM.autoTime.
 */
package com.rainy.beads.ui.act

import android.annotation.SuppressLint
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import com.bririvik.fozhu.R
import com.rainy.base.BaseMVVMActivity
import com.rainy.beads.databinding.ActSettingBinding
import com.rainy.beads.ui.vm.SettingVM
import com.rainy.beads.ui.vm.ShareVM
import com.rainy.beads.ui.vm.ThemeVM
import com.rainy.ui.view.SettingSwitch

/**
 * 功能描述:设置页面
 */
class SettingAct : BaseMVVMActivity<ActSettingBinding, SettingVM>(), SeekBar.OnSeekBarChangeListener {

    override fun createViewModel(): SettingVM {
        return SettingVM()
    }

    private val themeVM by lazy { ThemeVM() }
    /**
     * Kept as a property so doDataBind can pass the singleton object to the layout like the other
     * view models.
     */
    private val shareVM = ShareVM


    /**
     * 检查更新
     */
    private fun checkVersion() {
        // The callback receives whether a newer version exists: true shows an indicator drawable,
        // and false sets the up-to-date text instead.
        viewModel.checkVersion {
            binding.settingVersionUpdate.apply {
                if (it) {
                    binding.detailText.setCompoundDrawablesWithIntrinsicBounds(
                        null, null,
                        resources.getDrawable(R.mipmap.ic_setting_version),
                        null
                    )
                } else binding.detailText.text = "已是最新版本"
                // Inside this listener, it is the outer callback's update flag, not the clicked
                // view, so clickVersion learns whether an update exists.
                setOnClickListener { _ ->
                    viewModel.clickVersion(it, this@SettingAct)
                }
            }
        }
    }

    /**
     * 设置进度条监听器
     */
    private fun setProgressBar(){
        binding.progressBarMusicVolume.setOnSeekBarChangeListener(this)
        binding.progressBarAutoTime.setOnSeekBarChangeListener(this)
    }

    /**
     * 设置推荐功德珠列表布局
     */
    private fun setRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * 设置设置页面开关选择器
     */
    private fun setSwitchEnable() {
        binding.settingSwitchTextEnable.setSwitchTheme()
        binding.settingSwitchMusicEnable.setSwitchTheme()
        binding.settingSwitchAutoEnable.setSwitchTheme()
    }

    /**
     * 设置开关的轨道与盖子
     */
    private fun SettingSwitch.setSwitchTheme() {
        binding.switchView.setTrackResource(R.drawable.selector_switch_track)
        binding.switchView.setThumbResource(R.drawable.selector_switch_thumb)
    }

    override fun getContentViewId(): Int = R.layout.act_setting

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate() {
        //检查更新
        checkVersion()

        binding.imgBack.setOnClickListener { finish() }

        //设置推荐功德珠
        setRecyclerView()

        //设置开关按钮
        setSwitchEnable()

        //设置进度条
        setProgressBar()

    }

    override fun doDataBind() {
        binding.viewModel = viewModel
        binding.themeViewModel = themeVM
        binding.shareVM = shareVM
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress set from code is ignored, so only a drag by the user writes back to ShareVM.
        if (!fromUser)return
        // A null seek bar or any other id matches no branch and changes nothing.
        when(seekBar?.id){
            //设置音乐音量
            R.id.progress_bar_music_volume -> ShareVM.musicVolume.value = progress

            //设置自动推进时长
            R.id.progress_bar_auto_time -> ShareVM.autoTime.value = progress
        }
    }

    /**
     * No work is needed at the start or end of a drag, because each progress change is already
     * stored as it happens.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }
}
