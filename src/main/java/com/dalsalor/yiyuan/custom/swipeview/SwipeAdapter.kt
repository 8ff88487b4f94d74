/*
 * Binds card-game entries to swipe cards. Each card gets a player view from a cache, a tag line
 * chosen by element type, and analytics calls. onBindViewHolder gets or creates the player and
 * starts or toggles it. It then hands the player to SwipeHolder.bindCard, sets the tag text and
 * divider, and posts a click-tracking call. moveToTop reorders datas so a chosen card comes first.
 * All binds share playerViews, so cards with the same videoNumTypeId share one player view.
 */
package com.dalsalor.yiyuan.custom.swipeview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView
import com.dalsalor.yiyuan.databinding.NewCardCollectListBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.welvezo.youxiaofugdtyz01.R

import base.common.module.main.download.tracker.support.findTrackValue
import common.base.core.view.ViewTextHelper
import qsch.qtech.sq.analytics.EventTracker

class SwipeAdapter(
    private var context: FragmentActivity,
    private val recommendResultBean: RecommendResultBean,
    var datas: MutableList<RecommendResultBean.CardGameListBean>,
    private var click: (RecommendResultBean.CardGameListBean) -> Unit
) : RecyclerView.Adapter<SwipeHolder>() {
    // 以视频类型 id 缓存播放器视图
    private val playerViews = HashMap<Int, DkPlayerView>()

    override fun onBindViewHolder(holder: SwipeHolder, position: Int) {
        val data = datas[position]
        val playerView = obtainPlayer(
            context,
            data.videoNumTypeId,
            data.videoPicture,
            data.video
        )
        // Only the last position with imgType 1 calls startPlayback. Every other bind toggles the
        // player, so the result depends on the state left by earlier binds of a possibly shared
        // view.
        if (position == itemCount - 1 && datas[itemCount - 1].imgType == 1) {
            playerView.startPlayback()
        } else {
            playerView.togglePlayPause()
        }
        // Exposure fires each time the last position is bound, including rebinds after moveToTop
        // or notifyDataSetChanged.
        if (position == itemCount - 1) {
            EventTracker.trackCardExposure(
                data.cardId,
                data.cardName,
                data.gameName,
                data.gameId
            )
        }
        // The isLast flag decides in the holder whether the status row can show.
        holder.bindCard(position == itemCount - 1, data, playerView, click)
        holder.mBinding.executePendingBindings()
        bindTagText(tipsView = holder.mBinding.topTips, data)
        // This must run after bindTagText, because it copies the visibility that bindTagText just
        // set.
        holder.mBinding.divider.visibility =
            if (holder.mBinding.topTips.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        // Posting defers the lookup until the view is attached, so findTrackValue inside
        // buildTrackData can read values from the view tree.
        holder.mBinding.clNewActivesRoot.post {
            val trackData = buildTrackData(
                holder.mBinding.clNewActivesRoot,
                recommendResultBean.title,
                recommendResultBean.keyId,
                recommendResultBean.type
            )
            EventTracker.trackGameClick(
                holder.mBinding.clNewActivesRoot,
                trackData,
                null,
                data.gameId.toString(),
                data.gameName,
                data.gameOs.toString()
            )
        }
    }

    /**
     * Visibility is reset to VISIBLE first because recycled holders may still be GONE. For
     * example, elementType 2 gives "openServerTimeStr servername" joined by a space, and any type
     * other than 0, 1 or 2 hides the view.
     */
    private fun bindTagText(tipsView: TextView, data: RecommendResultBean.CardGameListBean) {
        tipsView.visibility = View.VISIBLE
        when (data.elementType) {
            //在线人数、开服时间、预约人数
            0 -> ViewTextHelper.setPlayersText(tipsView, data.playersNum)
            1 -> ViewTextHelper.setReserveText(tipsView, data.reserveNum.toString())
            2 -> tipsView.text = "${data.openServerTimeStr} ${data.servername}"
            else -> tipsView.visibility = View.GONE
        }
    }


    override fun getItemCount(): Int {
        return datas.size
    }


    /**
     * The position parameter receives videoNumTypeId from onBindViewHolder. Both branches load the
     * thumbnail and video, but only a new view gets the dkVideo id and the activity as lifecycle
     * owner.
     */
    private fun obtainPlayer(
        activity: FragmentActivity,
        position: Int,
        picture: String,
        video: String
    ): DkPlayerView {
        val playerView = if (playerViews.containsKey(position)) {
            val playerView = playerViews[position]!!
            playerView.setThumbView(picture)
            playerView.setUpAndPlay(video, false)
            playerView
        } else {
            val playerView = DkPlayerView(activity)
            playerView.id = R.id.dkVideo
            playerViews[position] = playerView
            playerView.setThumbView(picture)
            playerView.setUpAndPlay(video, false)
            playerView.setLifecycleOwner(activity)
            playerView
        }
        return playerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwipeHolder {
        val binding = NewCardCollectListBinding.inflate(LayoutInflater.from(context), parent, false)
        return SwipeHolder(binding)
    }

    /**
     * The position must be a valid index or removeAt throws. For example, with datas [A, B, C],
     * calling moveToTop(2) gives [C, A, B], and notifyDataSetChanged then rebinds every card.
     */
    fun moveToTop(position: Int) {
        if (datas.isEmpty()) return
        val removedItem = datas.removeAt(position)
        notifyItemMoved(position, 0)
        datas.add(0, removedItem)
        notifyDataSetChanged()
    }


    /**
     * Casting to String throws if a track value is missing or not a String. The index is always 0,
     * and keyId and type are sent as strings.
     */
    private fun buildTrackData(
        view: View,
        title: String,
        keyId: Int,
        type: Int
    ): TrackData{
        val tab1name = view.findTrackValue("load_source_1_name") as String
        val tab1id = view.findTrackValue("load_source_1_id") as String
        val trackData = TrackData.newTabTrackBuilder().build()
        trackData.withName(title)
        trackData.withId("$keyId")
        trackData.withIndex(0)
        trackData.withType("${type}")
        trackData.withTabTitle(tab1name)
        trackData.withTabId(tab1id)
        return trackData
    }

}
