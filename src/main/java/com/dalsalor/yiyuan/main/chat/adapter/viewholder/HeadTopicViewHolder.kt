/*
 * Binds one top icon in the community chat header. Each bind records the current circle and game
 * on shared managers and pushes the icon into the layout. It also sets a debounced tap that opens
 * the icon's jump target with tracking data and then reports the click. The comment bean given at
 * construction supplies the circle and game ids. When that bean is null, those manager updates are
 * skipped, and only the icon and the tap handler are set.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.SwapCommentBean
import com.dalsalor.yiyuan.bean.chart.community.TopIconBean
import com.dalsalor.yiyuan.databinding.ItemChatCommunityTopBinding
import com.dalsalor.yiyuan.main.chat.adapter.CommunityNoticeAdapter
import com.dalsalor.yiyuan.main.chat.fragment.ChatCommunityFragment
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.manager.NimManager
import common.core.app.chat.helper.circle.CommentReporter
import qsch.qtech.qtech.user.AppManager
import app.core.logic.web.singleClick
import qsch.qtech.sq.analytics.JumpKit

class HeadTopicViewHolder(
    val commentBean: SwapCommentBean?,
    val binding: ItemChatCommunityTopBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindTopIcon(data: TopIconBean) {

        // Runs on every bind, not on tap, so NimManager's room and game reflect whichever holder
        // was bound last.
        reportTopicClick()

        binding.setTopIcon(data)
        commentBean?.also {
            // The numeric gameId is stored in AppManager as a string.
            AppManager.setEncyclopediaId(it.gameId.toString())
        }

        binding.root.apply {
            singleClick({
                // 跳转逻辑
                JumpKit.openLinkTypeDirect(
                    context,
                    data.jumpType,
                    data.jumpUrl,
                    data.subjectType,
                    createTrackData()
                )
                // Reported after the jump starts; commentBean may be null here.
                CommentReporter.reportCommentIcon(commentBean, data)
            }, 500)
        }
    }

    /**
     * 上报 （进入圈子）
     */
    private fun reportTopicClick() {
        commentBean?.also { comment ->
            NimManager.getInstance().apply {
                // The circle id is converted to a string, while the game id is passed through
                // unchanged with an empty second argument.
                setRoom(comment.circleId.toString(), comment.circleName)
                setGameInfo(comment.gameId, "")
            }
        }
    }

    /**
     * 埋点
     */
    private fun createTrackData(): TrackData {
        // The source names are the simple class names of the fragment and the adapter, so renaming
        // either class changes the tracked values.
        return TrackData.createTrackData(
            ChatCommunityFragment::class.java.simpleName,
            CommunityNoticeAdapter::class.java.simpleName
        )
    }
}
