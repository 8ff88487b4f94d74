package com.dalsalor.yiyuan.custom.dkplayer.component

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import com.dueeeke.videoplayer.controller.ControlWrapper
import com.dueeeke.videoplayer.player.VideoView

/**
 * 视频右下角的静音开关：点一下切换静音，并通知 [setSoundBtnClickListener] 的回调。
 */
class SoundControlView(context: Context) : ComponentView(context) {

    private var soundBtnClickListener: (() -> Unit)? = null
    private val soundButton = ImageView(context)

    init {
        val size = (32 * resources.displayMetrics.density).toInt()
        addView(soundButton, LayoutParams(size, size, Gravity.END or Gravity.BOTTOM))
        soundButton.setOnClickListener {
            controlWrapper?.let { it.setMute(!it.isMute) }
            updateIcon()
            soundBtnClickListener?.invoke()
        }
        updateIcon()
    }

    fun setSoundBtnClickListener(listener: () -> Unit) {
        soundBtnClickListener = listener
    }

    override fun attach(controlWrapper: ControlWrapper) {
        super.attach(controlWrapper)
        updateIcon()
    }

    private fun updateIcon() {
        val mute = controlWrapper?.isMute ?: false
        soundButton.setImageResource(
            if (mute) android.R.drawable.ic_lock_silent_mode else android.R.drawable.ic_lock_silent_mode_off
        )
    }

    override fun onPlayStateChanged(playState: Int) {
        visibility = if (playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_PAUSED) VISIBLE else GONE
        updateIcon()
    }
}
