package com.dalsalor.yiyuan.main.game.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalsalor.yiyuan.bean.game.GameVideoBannerBean
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView
import com.dalsalor.yiyuan.databinding.ItemGameInfoBannerImgBinding
import com.dalsalor.yiyuan.databinding.ItemGameInfoNewBannerVideoBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameInfoVideoBannerViewHolder
import com.dueeeke.videoplayer.player.VideoView

/**
 * The horizontal banner of the game detail page: an optional leading video (or its cover) given as
 * a [GameVideoBannerBean], then the screenshots given as url strings. One player is shared by the
 * video row. Landscape screenshots (type 0) take the banner height at 16:9, portrait ones (type 1)
 * are narrower.
 */
class NewGameInfoBannerAdapter(
    private val context: Context,
    private val items: List<Any>,
    private val imageHeight: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Playback events of the banner video.
     */
    interface VideoEventListener {
        fun onProgress(duration: Int, currentPos: Int)

        fun onVideoStart()

        fun onVideoEnd()

        /** A tap on the banner item at [index] (adapter position), showing [url]. */
        fun onImageClick(url: String, index: Int)

        fun onSoundToggle() {}

        fun onFullscreen() {}
    }

    class ImageHolder(val binding: ItemGameInfoBannerImgBinding) : RecyclerView.ViewHolder(binding.root)

    private var playerView: DkPlayerView? = null
    private var playerCallback: VideoEventListener? = null

    // 0 landscape screenshots, 1 portrait screenshots
    private var landsType = 0

    fun setPlayerCallback(callback: VideoEventListener?) {
        playerCallback = callback
    }

    fun setLandsType(type: Int) {
        landsType = type
    }

    /**
     * The shared player of the video row, or null while no video row has been bound.
     */
    fun getPlayerView(): DkPlayerView? = playerView

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item is GameVideoBannerBean && item.video.isNotEmpty()) TYPE_VIDEO else TYPE_IMAGE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_VIDEO) {
            GameInfoVideoBannerViewHolder(ItemGameInfoNewBannerVideoBinding.inflate(inflater, parent, false))
        } else {
            ImageHolder(ItemGameInfoBannerImgBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is GameInfoVideoBannerViewHolder && item is GameVideoBannerBean) {
            val player = playerView ?: DkPlayerView(context).also {
                playerView = it
                it.setOnStateChangeListener(object : VideoView.OnStateChangeListener {
                    override fun onPlayerStateChanged(playerState: Int) {
                    }

                    override fun onPlayStateChanged(playState: Int) {
                        when (playState) {
                            VideoView.STATE_PLAYING -> playerCallback?.onVideoStart()
                            VideoView.STATE_PLAYBACK_COMPLETED -> playerCallback?.onVideoEnd()
                        }
                    }
                })
            }
            holder.setData(player, item.img, item.video, imageHeight, playerCallback)
            return
        }
        if (holder is ImageHolder) {
            val url = if (item is GameVideoBannerBean) item.img else item.toString()
            val width = if (landsType == 0) imageHeight * 16 / 9 else imageHeight * 9 / 16
            holder.binding.iv.layoutParams = holder.binding.iv.layoutParams.apply {
                this.width = width
                this.height = imageHeight
            }
            Glide.with(holder.binding.iv).load(url).into(holder.binding.iv)
            holder.binding.iv.setOnClickListener {
                val index = holder.bindingAdapterPosition
                if (index != RecyclerView.NO_POSITION) playerCallback?.onImageClick(url, index)
            }
        }
    }

    companion object {
        private const val TYPE_IMAGE = 0
        private const val TYPE_VIDEO = 1
    }
}
