/*
 * Binds one new-game card in the home list: bind fills the data-binding variable, the tag row
 * under the title and, for video backgrounds, the embedded player, then wires taps and logs an
 * impression. Taps on the card root and the player's action callback both lead to jumpToGameInfo,
 * which opens the game detail screen and reports a click event. buildTrackData builds tracking
 * data anew on each call from TrackStackHelper's current template, so the tab title and id match
 * whichever template is current at bind or tap time. The last bound item is kept for getGame.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import qsch.qtech.qtech.player.callback.Callback
import base.common.module.main.download.tracker.support.trackGameImpression
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.NewGameDetailBean
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView
import com.dalsalor.yiyuan.databinding.LayoutNewGameInfoItemBinding
import com.dalsalor.yiyuan.databinding.LayoutNewGameItemBinding
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.user.StringUtils2
import qsch.qtech.sq.analytics.EventTracker

class RecentGamesViewHolder(
    var mBinding: LayoutNewGameItemBinding
) : RecyclerView.ViewHolder(mBinding.root) {
    /**
     * Set by bind and replaced on every rebind; null until the first bind.
     */
    private var game: NewGameDetailBean? = null
    private val playerView: DkPlayerView = mBinding.dkPlayerView as DkPlayerView
    /**
     * Binding over the included info row, created once per holder and reused across rebinds.
     */
    private val gameInfoItem = LayoutNewGameInfoItemBinding.bind(mBinding.includeGameInfoItem)

    /**
     * 新游详情页面跳转
     */
    private fun jumpToGameInfo(newGameDetailBean: NewGameDetailBean){
        // Passes newly built TrackData so the detail screen gets the current template's tab
        // values; the click event is reported after navigation starts.
        GameInfoActivity.jump(
          mBinding.root.context,
          newGameDetailBean.gameId,
          buildTrackData()
        )
        EventTracker.reportEvent(
            23,
            0,
            "新游列表卡片",
            "",
            "",
            2,
            newGameDetailBean.gameId.toString(),
            newGameDetailBean.gameName,
            2,
        )
    }

    fun getPlayerView(): DkPlayerView? = playerView
    private fun bindGameInfo(recentGameBean: NewGameDetailBean){
        val tagText2 = gameInfoItem.tvTag2
        // Tag text and icon visibility are reset on every bind so a recycled holder does not keep
        // the previous game's state.
        tagText2.isVisible = true
        val appointmentIcon = gameInfoItem.tagIcon
        appointmentIcon.isVisible = false

        // upType picks the tag source: 0 shows openServerTimeStr in the app color, 1 shows
        // reserveNum with a suffix (for example "120" becomes "120人已预约"), and any other value
        // shows playerTotal; an empty source leaves the text blank.
        when (recentGameBean.upType) {
            0 -> {
                tagText2.setTextColor(ContextCompat.getColor(mBinding.root.context, com.norteria.webgame.R.color.appColor))
                if (StringUtils2.isEmpty(recentGameBean.openServerTimeStr)) {
                    tagText2.text = ""
                } else {
                    tagText2.text = recentGameBean.openServerTimeStr
                }
            }
            1 -> {
                tagText2.setTextColor(ContextCompat.getColor(mBinding.root.context, R.color.color_FFA1A1B3))
                if (StringUtils2.isEmpty(recentGameBean.reserveNum)) {
                    tagText2.text = ""
                } else {
                    tagText2.text = "${recentGameBean.reserveNum}人已预约"
                }
            }
            else -> {
                tagText2.setTextColor(ContextCompat.getColor(mBinding.root.context, R.color.color_FFA1A1B3))
                if (StringUtils2.isEmpty(recentGameBean.playerTotal)) {
                    tagText2.text = ""
                } else {
                    tagText2.text = recentGameBean.playerTotal
                }
            }
        }

        // 根据评分、标签状态及标签文本决定是否显示分割线
        if ((!recentGameBean.scoreVisibility() || !recentGameBean.tagListIsEmpty()) && tagText2.text.trim().isNotEmpty()) {
            // The icon appears only when the score is hidden or tags exist, and the tag text is
            // not blank after trimming.
            appointmentIcon.isVisible = true
        }
        // 根据评分、标签状态及标签文本决定是否显示整个标签栏
        if ((recentGameBean.scoreVisibility() && recentGameBean.tagListIsEmpty()) && tagText2.text.trim().isEmpty()) {
            // Hidden only when the score is visible, the tag list is empty and the text is blank;
            // every other combination shows the row.
            gameInfoItem.tagLayout.isVisible = false
        } else {
            gameInfoItem.tagLayout.isVisible = true
        }
    }
    fun getGame(): NewGameDetailBean? = game

    /**
     * Reads TrackStackHelper.currentTemplate at call time; a null template yields an empty tab
     * title and id.
     */
    fun buildTrackData(): TrackData {
        val data = TrackData.createTrackData("首页", "新游推荐")
        data.withTabTitle(TrackStackHelper.currentTemplate?.name ?: "")
        data.withName("新游列表卡片")
        data.withTabId(TrackStackHelper.currentTemplate?.id?.toString() ?: "")
        return data
    }

    fun bind(newGameDetailBean: NewGameDetailBean) {
        mBinding.game = newGameDetailBean
        game = newGameDetailBean
        bindGameInfo(newGameDetailBean)
        //是视频就播放视频
        if(newGameDetailBean.backgroundType == 1){
            playerView.setThumbView(newGameDetailBean.videoPicture)
            playerView.setUpAndPlay(newGameDetailBean.video, false)
        }
        mBinding.root.setOnClickListener {
            jumpToGameInfo(newGameDetailBean)
        }
        // Replaces the previous listener on each bind, so the callback always opens the currently
        // bound game.
        playerView.setActionListener(object : Callback {
            override fun onCallback() {
                jumpToGameInfo(newGameDetailBean)
            }
        })
        // Built per bind, so each rebind logs a new impression for the bound game.
        val trackData = buildTrackData()
        // 事件埋点：曝光日志
        mBinding.root.trackGameImpression(trackData,
            null,
            newGameDetailBean.gameId.toString(),
            newGameDetailBean.gameName,
            "0"
        )
    }
}
