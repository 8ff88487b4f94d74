package com.dalsalor.yiyuan.custom.dkplayer.component

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import com.dueeeke.videoplayer.player.VideoView

/**
 * 播放出错时盖在视频上的提示，点一下重新播放。
 */
class ErrorView(context: Context) : ComponentView(context) {

    init {
        visibility = GONE
        setBackgroundColor(Color.BLACK)
        addView(TextView(context).apply {
            text = "视频加载失败，点击重试"
            setTextColor(Color.WHITE)
            textSize = 13f
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setOnClickListener {
            visibility = GONE
            controller?.replay()
        }
    }

    override fun onPlayStateChanged(playState: Int) {
        visibility = if (playState == VideoView.STATE_ERROR) VISIBLE else GONE
    }
}
