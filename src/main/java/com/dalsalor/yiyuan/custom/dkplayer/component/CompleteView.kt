package com.dalsalor.yiyuan.custom.dkplayer.component

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import com.dueeeke.videoplayer.player.VideoView

/**
 * 播放完成后盖在视频上的重播按钮。
 */
class CompleteView(context: Context) : ComponentView(context) {

    init {
        visibility = GONE
        setBackgroundColor(Color.parseColor("#66000000"))
        addView(ImageView(context).apply {
            setImageResource(android.R.drawable.ic_media_play)
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setOnClickListener { replay() }
    }

    /** 从头再播一遍。 */
    fun replay() {
        visibility = GONE
        controller?.replay()
    }

    override fun onPlayStateChanged(playState: Int) {
        visibility = if (playState == VideoView.STATE_PLAYBACK_COMPLETED) VISIBLE else GONE
    }
}
