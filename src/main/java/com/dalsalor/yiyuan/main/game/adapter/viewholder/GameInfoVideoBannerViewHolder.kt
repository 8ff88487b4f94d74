/*
 * Binds a banner page that shows a video. It sizes the cover, moves the given player view into
 * this page's container, starts playback, and routes the player's sound, fullscreen and progress
 * callbacks to the adapter's VideoEventListener. When video is null, only the cover height is
 * applied.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView
import com.dalsalor.yiyuan.databinding.ItemGameInfoNewBannerVideoBinding
import com.dueeeke.videoplayer.player.VideoViewManager
import com.dueeeke.videoplayer.util.PlayerUtils
import com.dalsalor.yiyuan.main.game.adapter.NewGameInfoBannerAdapter

class GameInfoVideoBannerViewHolder(val binding:ItemGameInfoNewBannerVideoBinding):RecyclerView.ViewHolder(binding.root) {


    fun setData(
        video: DkPlayerView?,
        headImg: String,
        videoUrl: String,
        imageHeight: Int,
        onItemEventListener: NewGameInfoBannerAdapter.VideoEventListener?
    ) {

        binding.coverView.layoutParams.apply {
            height = imageHeight
        }

        // Removing the view before adding it keeps the player from being added twice when this
        // page is bound again with the same view.
        video?.let {
            binding.playerContainer.removeView(it)
            binding.playerContainer.addView(it)
        }
        video?.setVodControlsEnabled(false)

        // The autoplay flag is true unless getNetworkType returns 4 and VideoViewManager does not
        // allow playing on mobile network.
        val flag =
            PlayerUtils.getNetworkType(binding.root.context) != 4 || VideoViewManager.instance().playOnMobileNetwork()
        video?.setUpAndPlay(videoUrl, flag)

        video?.setThumbView(headImg)

        video?.setSoundBtnClickListener {
            onItemEventListener?.onSoundToggle()
        }
        //全屏播放
        video?.setFullscreenBtnClickListener {
            onItemEventListener?.onFullscreen()
        }

        video?.progressListener = { duration, position ->
            onItemEventListener?.onProgress(duration, position)
        }
    }


}
