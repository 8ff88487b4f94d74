package com.dalsalor.yiyuan.custom.dkplayer.component

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import com.dueeeke.videoplayer.player.VideoView

/**
 * 全屏时显示在视频顶部的标题。
 */
class TitleView(context: Context) : ComponentView(context) {

    private val titleText = TextView(context).apply {
        setTextColor(Color.WHITE)
        textSize = 15f
        maxLines = 1
    }

    init {
        visibility = GONE
        val padding = (12 * resources.displayMetrics.density).toInt()
        titleText.setPadding(padding, padding, padding, padding)
        addView(titleText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP))
    }

    fun setTitle(title: String) {
        titleText.text = title
    }

    override fun onPlayStateChanged(playState: Int) {}

    override fun onPlayerStateChanged(playerState: Int) {
        visibility = if (playerState == VideoView.PLAYER_FULL_SCREEN) VISIBLE else GONE
    }
}
