package com.dalsalor.yiyuan.custom.dkplayer.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dueeeke.videoplayer.ijk.IjkPlayer
import com.dueeeke.videoplayer.player.VideoView

/**
 * 轮播卡片（和开屏广告）里的视频：先显示封面 [setThumb]，[setVideoUrl] 后开始播放，播放时封面隐藏，
 * 停止或出错后封面重新显示。
 */
class BannerCardVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val videoView = VideoView<IjkPlayer>(context)
    private val thumbView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private var stateChangeListener: VideoView.OnStateChangeListener? = null

    init {
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(thumbView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        videoView.setOnStateChangeListener(object : VideoView.OnStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {
                stateChangeListener?.onPlayerStateChanged(playerState)
            }

            override fun onPlayStateChanged(playState: Int) {
                thumbView.visibility = when (playState) {
                    VideoView.STATE_PLAYING, VideoView.STATE_PAUSED, VideoView.STATE_BUFFERING,
                    VideoView.STATE_BUFFERED -> GONE
                    else -> VISIBLE
                }
                stateChangeListener?.onPlayStateChanged(playState)
            }
        })
    }

    fun setThumb(url: String?) {
        Glide.with(this).load(url).into(thumbView)
    }

    fun setScaleType(scaleType: Int) {
        videoView.setScreenScaleType(scaleType)
    }

    fun setStateChangeListener(listener: VideoView.OnStateChangeListener?) {
        stateChangeListener = listener
    }

    /** 播放 [url]：换了地址时从头播，同一地址暂停中则继续。 */
    fun setVideoUrl(url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }
        if (url != currentUrl) {
            currentUrl = url
            videoView.release()
            videoView.setUrl(url)
        }
        videoView.start()
    }

    private var currentUrl: String? = null

    fun isPlaying(): Boolean = videoView.isPlaying

    fun pause() {
        videoView.pause()
    }

    fun release() {
        videoView.release()
        currentUrl = null
    }
}
