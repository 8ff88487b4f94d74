package com.dalsalor.yiyuan.custom.dkplayer

import android.content.Context
import android.util.AttributeSet
import com.dueeeke.videoplayer.controller.BaseVideoController
import com.dueeeke.videoplayer.controller.MediaPlayerControl
import com.dueeeke.videoplayer.player.VideoView

/**
 * 视频控制层：放 [DkPlayerView] 的各个控制组件，并能让暂停的视频继续、播完或出错的视频重播。
 */
class DkPlayerController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseVideoController(context, attrs, defStyleAttr) {

    private var videoView: VideoView<*>? = null

    override fun setMediaPlayer(mediaPlayer: MediaPlayerControl) {
        super.setMediaPlayer(mediaPlayer)
        videoView = mediaPlayer as? VideoView<*>
    }

    /** 暂停或被网络提示拦下的视频继续播放。 */
    fun resumePlay() {
        mControlWrapper?.start()
    }

    /** 从头重新播放（播完或出错之后）。 */
    fun replay() {
        val player = videoView ?: return
        player.release()
        player.start()
    }
}
