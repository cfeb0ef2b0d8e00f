/*
 * Drives the player screen for the shared PlayerUtil.mBgPlayer, reacting to its callbacks and to
 * the seek bar. getTime reads the duration, sets the bar's range in milliseconds and starts a
 * MusicLoopUtil loop. The loop polls the position, refreshes the bar and text, and auto-advances
 * near the end. Next and previous buttons move MusicResp.selectIndex, publish
 * MusicResp.currentSelect and prepare that track's url. The currentSelect observer then updates
 * the title and play icon. onDestroy stops the loop and the animation and detaches this listener.
 */
package com.rainy.beads.ui.act

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.widget.SeekBar
import androidx.lifecycle.Observer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.bririvik.fozhu.R
import com.rainy.base.BaseMVVMActivity
import com.rainy.beads.databinding.ActMusicBinding
import com.rainy.beads.resp.MusicResp
import com.rainy.beads.ui.vm.AccountVM
import com.rainy.beads.ui.vm.MusicVM
import com.rainy.beads.utils.MusicLoopUtil
import com.rainy.beads.utils.PlayerUtil
import com.rainy.log.KLog
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class MusicAct : BaseMVVMActivity<ActMusicBinding, MusicVM>(), Player.Listener, SeekBar.OnSeekBarChangeListener {

    /**
     * getTime cancels this before starting a new loop, so one polling loop runs at a time.
     */
    private val loopUtil = MusicLoopUtil()
    private var objectAnimator: ObjectAnimator? = null

    override fun getContentViewId(): Int {
        return R.layout.act_music
    }

    override fun doDataBind() {
        binding.setMusicVM(viewModel)
    }

    override fun createViewModel(): MusicVM {
        return MusicVM()
    }

    override fun onCreate() {

        binding.backButton.setOnClickListener {
            finish()
        }

        viewModel.actionAct = { this@MusicAct }

        getTime()
        setPlayStatus()
        MusicResp.currentSelect.observe(this, Observer {
            KLog.i("music change:${it}")
            //标题
            binding.nameText.text = it.name.split(".")[1]
            PlayerUtil.mBgPlayer.addListener(this)
            setPlayStatus()
        })
        musicUI()
        animRotation()
    }

    private fun animRotation() {
        val objectAnimator =
            ObjectAnimator.ofFloat(binding.cardView, "rotation", 0f, 360f).setDuration(30000)
        objectAnimator.repeatCount = ValueAnimator.INFINITE
        objectAnimator.repeatMode = ObjectAnimator.RESTART
        objectAnimator.start()
        // Kept so that onDestroy can end the endless rotation.
        this.objectAnimator = objectAnimator
    }

    @SuppressLint("SetTextI18n")
    private fun getTime() {
        val duration = PlayerUtil.mBgPlayer.duration
        // The player reports a negative duration while the length is unknown; onTimelineChanged
        // calls getTime again when the timeline changes.
        if (duration < 0) return
        loopUtil.cancel()

        // E.g. 185000 ms gives m = 3 and s = 5, shown as "3:5" with no zero padding.
        val m = TimeUnit.MILLISECONDS.toMinutes(duration)
        val s = TimeUnit.MILLISECONDS.toSeconds(duration) % 60
        KLog.i("$m min $s sec")
        //时间条
        binding.volumeBar.max = duration.toInt()
        //总时长显示
        binding.endTimeText.text = "$m:$s"

        // Each tick sets the bar progress in milliseconds, matching the max set above, so
        // onProgressChanged can seek with the raw value.
        loopUtil.loop {
            //当前位置
            val position = PlayerUtil.mBgPlayer.currentPosition
            val minutes = TimeUnit.MILLISECONDS.toMinutes(position)
            val seconds = TimeUnit.MILLISECONDS.toSeconds(position) % 60
            //当前位置
            binding.volumeBar.progress = position.toInt()
            //当前位置文字
            binding.startTimeText.text = "$minutes:$seconds"

            //播放完毕
            if (position >= PlayerUtil.mBgPlayer.duration - 1000) {
                // This counts as finished from 1000 ms before the end, e.g. from 184000 for a
                // 185000 ms track, and is checked again on every tick until the track changes.
                KLog.i("播放已经结束")
                // In isModeFor mode nothing advances here; outside it, only members get the
                // automatic next track.
                if (!viewModel.isModeFor) {
                    if (!AccountVM.isUserMember()) {
                        return@loop
                    }
                    playNext()
                }
            }
        }
    }

    private fun musicUI() {
        binding.playStatusButton.setOnClickListener {
            if (PlayerUtil.mBgPlayer.isPlaying) {
                PlayerUtil.pauseBg()
            } else {
                PlayerUtil.startBg()
            }

            setPlayStatus()
        }

        binding.nextButton.setOnClickListener {
            // The buttons require loginThenBuy to return true, while auto-advance in getTime
            // checks isUserMember instead.
            if (!AccountVM.loginThenBuy()) {
                return@setOnClickListener
            }
            playNext()
        }

        binding.forButton.setOnClickListener {
            // The icon shows the mode: ic_music_one while isModeFor is on, ic_music_for otherwise.
            viewModel.isModeFor = !viewModel.isModeFor
            if (viewModel.isModeFor) {
                binding.forButton.setImageResource(R.mipmap.ic_music_one)
            } else {
                binding.forButton.setImageResource(R.mipmap.ic_music_for)
            }
        }

        binding.lastButton.setOnClickListener {

            if (!AccountVM.loginThenBuy()) {
                return@setOnClickListener
            }
            // Wraps backwards, e.g. with 5 tracks index 0 becomes 4; unlike playNext, the cover
            // image stays unchanged.
            if (MusicResp.selectIndex <= 0) {
                MusicResp.selectIndex = MusicResp.musicList.size - 1
            } else {
                MusicResp.selectIndex = MusicResp.selectIndex - 1
            }
            val music = MusicResp.musicList[MusicResp.selectIndex]
            MusicResp.currentSelect.value = music
            PlayerUtil.prepareBg(music.url)

        }

        binding.volumeBar.setOnSeekBarChangeListener(this)
    }

    private fun playNext() {
        // Random.nextInt(19) yields 0..18, so imageBgList needs at least 19 entries.
        binding.cardView.setImageResource(viewModel.imageBgList[Random.nextInt(19)])

        // Wraps forwards: with 5 tracks, index 4 is greater than 3 and becomes 0; otherwise the
        // index grows by one.
        if (MusicResp.selectIndex > MusicResp.musicList.size - 2) {
            MusicResp.selectIndex = 0
        } else {
            MusicResp.selectIndex = MusicResp.selectIndex + 1
        }
        val music = MusicResp.musicList[MusicResp.selectIndex]
        // Setting currentSelect fires the observer in onCreate, which updates the title and play
        // icon.
        MusicResp.currentSelect.value = music
        PlayerUtil.prepareBg(music.url)
    }

    private fun setPlayStatus() {
        if (PlayerUtil.mBgPlayer.isPlaying) {
            binding.playStatusButton.setImageResource(R.mipmap.ic_music_pause)
        } else {
            binding.playStatusButton.setImageResource(R.mipmap.ic_music_play)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Playback itself is not stopped here; only this screen's loop, animation and listener are
        // detached from the shared player.
        loopUtil.cancel()
        objectAnimator?.cancel()
        PlayerUtil.mBgPlayer.removeListener(this)
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        // Reruns on each timeline change so the bar max and total time follow the track now
        // loaded.
        getTime()
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        setPlayStatus()
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // The loop's own progress updates also reach this callback with fromUser false; they are
        // ignored, so only drags seek.
        if (fromUser) {
            PlayerUtil.mBgPlayer.seekTo(progress.toLong())
            //当前位置文字
            val minutes = TimeUnit.MILLISECONDS.toMinutes(progress.toLong())
            val seconds = TimeUnit.MILLISECONDS.toSeconds(progress.toLong()) % 60
            binding.startTimeText.text = "$minutes:$seconds"
        }
    }

    /**
     * Left empty because seeking already happens in onProgressChanged while dragging.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

}
