package com.dalsalor.yiyuan.custom.dkplayer.component

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.dueeeke.videoplayer.player.VideoView
import java.util.Locale

/**
 * 视频底部的控制条：播放/暂停、进度条、时间和全屏按钮。暂停时一直显示，开始播放时显示 3 秒后隐藏；
 * 控制条显示或隐藏时通知 [setVodControlVisibleListener] 的回调。
 */
@SuppressLint("ViewConstructor")
class VodControlView(context: Context) : ComponentView(context) {

    var fullscreenClickListener: View.OnClickListener? = null

    private var visibleListener: ((Int) -> Unit)? = null
    private var controlsEnabled = true
    private var seekBarCanIntercept = true
    private var dragging = false

    private val bar = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundColor(Color.parseColor("#66000000"))
    }
    private val playButton = ImageView(context)
    private val seekBar = SeekBar(context)
    private val timeText = TextView(context).apply {
        setTextColor(Color.WHITE)
        textSize = 11f
    }
    private val fullscreenButton = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_menu_crop)
    }
    private val hideRunnable = Runnable { showBar(false) }

    init {
        val size = (36 * resources.displayMetrics.density).toInt()
        bar.addView(playButton, LinearLayout.LayoutParams(size, size))
        bar.addView(seekBar, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        bar.addView(timeText, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        bar.addView(fullscreenButton, LinearLayout.LayoutParams(size, size))
        bar.visibility = GONE
        addView(bar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))

        playButton.setOnClickListener { controlWrapper?.togglePlay() }
        fullscreenButton.setOnClickListener { v ->
            val listener = fullscreenClickListener
            if (listener != null) {
                listener.onClick(v)
            } else {
                controlWrapper?.let { if (it.isFullScreen) it.stopFullScreen() else it.startFullScreen() }
            }
        }
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    val duration = controlWrapper?.duration ?: 0L
                    timeText.text = formatTime(duration * progress / seekBar.max, duration)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                dragging = true
                removeCallbacks(hideRunnable)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                dragging = false
                val wrapper = controlWrapper ?: return
                wrapper.seekTo(wrapper.duration * seekBar.progress / seekBar.max)
                scheduleHide()
            }
        })
        seekBar.setOnTouchListener { v, event ->
            if (!seekBarCanIntercept && event.actionMasked == MotionEvent.ACTION_DOWN) {
                v.parent?.requestDisallowInterceptTouchEvent(true)
            }
            false
        }
    }

    fun setVodControlVisibleListener(listener: (Int) -> Unit) {
        visibleListener = listener
    }

    fun setSeekBarCanIntercept(canIntercept: Boolean) {
        seekBarCanIntercept = canIntercept
    }

    fun setControlsEnabled(enabled: Boolean) {
        controlsEnabled = enabled
        if (!enabled) {
            showBar(false)
        }
    }

    private fun showBar(show: Boolean) {
        val visibility = if (show && controlsEnabled) VISIBLE else GONE
        if (bar.visibility != visibility) {
            bar.visibility = visibility
            visibleListener?.invoke(visibility)
        }
        if (visibility == VISIBLE) scheduleHide()
    }

    private fun scheduleHide() {
        removeCallbacks(hideRunnable)
        if (controlWrapper?.isPlaying == true) {
            postDelayed(hideRunnable, 3000)
        }
    }

    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            VideoView.STATE_PLAYING -> {
                playButton.setImageResource(android.R.drawable.ic_media_pause)
                showBar(true)
            }
            VideoView.STATE_PAUSED -> {
                playButton.setImageResource(android.R.drawable.ic_media_play)
                removeCallbacks(hideRunnable)
                showBar(true)
            }
            VideoView.STATE_IDLE, VideoView.STATE_ERROR, VideoView.STATE_PLAYBACK_COMPLETED -> {
                playButton.setImageResource(android.R.drawable.ic_media_play)
                seekBar.progress = 0
                showBar(false)
            }
        }
    }

    override fun setProgress(duration: Int, position: Int) {
        if (dragging || duration <= 0) {
            return
        }
        seekBar.progress = (position.toLong() * seekBar.max / duration).toInt()
        timeText.text = formatTime(position.toLong(), duration.toLong())
    }

    private fun formatTime(position: Long, duration: Long): String {
        fun mmss(ms: Long) = String.format(Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60)
        return mmss(position) + "/" + mmss(duration)
    }
}
