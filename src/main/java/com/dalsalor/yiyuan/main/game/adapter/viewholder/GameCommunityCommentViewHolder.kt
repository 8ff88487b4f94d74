package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.GameWelfareCommunityBean
import com.dalsalor.yiyuan.databinding.ItemGameCommunityContentBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.fragment.GameInfoFragment
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.JumpKit

/**
 * A community post shown among a game's owner welfare: its title and comment; a tap opens the
 * post's link.
 */
class GameCommunityCommentViewHolder(val binding: ItemGameCommunityContentBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(bean: GameWelfareCommunityBean, gameData: GameInfoResult.DataBean?, isLast: Boolean) {
        binding.tvName.text = bean.activityName
        binding.tvContent.text = bean.communityComment
        binding.tvDate.text = bean.countDown
        binding.root.setOnClickListener {
            val trackData = TrackData.createTrackData(
                GameInfoFragment::class.java.simpleName,
                GameCommunityCommentViewHolder::class.java.simpleName
            )
            JumpKit.openLinkTypeDirect(binding.root.context, bean.linkType, bean.linkUrl, 0, trackData)
            EventTracker.trackContentClick(
                "${gameData?.gameId}",
                gameData?.gameName,
                "${bean.activityType}",
                bean.activityName,
                bean.id
            )
        }
    }
}
