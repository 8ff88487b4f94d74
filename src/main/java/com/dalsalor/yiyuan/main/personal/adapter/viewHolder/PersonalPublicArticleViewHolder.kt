/*
 * Binds one published post in the personal page list and opens its detail page on tap. bind fills
 * the shared community layout through the three-argument bind and loadNinePicture from the
 * implemented interfaces. It adds the vote block only for vote posts and wires the more button to
 * the caller's callback. Both the debounced comment area and the whole row call openArticleDetail.
 * That method builds the detail URL, starts CommunityDetailActivity with tracking data and logs a
 * click event tagged with an owner label.
 */
package com.dalsalor.yiyuan.main.personal.adapter.viewHolder

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.personal.PersonalPublishArticleResult
import com.dalsalor.yiyuan.databinding.ItemPersonalArticleBinding
import com.dalsalor.yiyuan.main.community.activity.CommunityDetailActivity
import com.dalsalor.yiyuan.main.community.adapter.viewholder.BaseCommunityPicLogic
import com.dalsalor.yiyuan.main.community.helper.CommunityVoteHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import app.core.logic.web.lastClickTime
import qsch.qtech.qtech.user.AppManager
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.sq.analytics.EventTracker

/**
 * 个人主页-主控件（帖子）
 */
class PersonalPublicArticleViewHolder(private val binding: ItemPersonalArticleBinding) :
    RecyclerView.ViewHolder(binding.root), PersonalBaseCommunityLogic, BaseCommunityPicLogic {

    fun bind(
        dataBean: PersonalPublishArticleResult,
        isLast: Boolean,
        onArticleListener: ((PersonalPublishArticleResult) -> Unit)?
    ) {
        binding.communityBaseBinding.setArticle(dataBean)
        val baseBinding = binding.communityBaseBinding
        val highlights = dataBean.picLists
        //设置社区基本内容
        bind(baseBinding, dataBean, highlights)
        //设置九宫格图片
        val picDefaultScaleHeight = DensityUtils.dp2px(binding.root.context, 32)
        // Images go into the nine-palace layout with a 32dp default scale height and the post's
        // publishType.
        loadNinePicture(
            binding.root.context,
            highlights,
            picDefaultScaleHeight,
            dataBean.publishType,
            null,
            baseBinding.ninePalaceLayout
        )
        //设置投票
        if (dataBean.isVote == 1) {
            // Runs only when isVote is 1; any other value leaves the vote view untouched.
            CommunityVoteHelper.setVoteLogic(
                binding.root.context,
                baseBinding.voteContentView,
                dataBean.communityVote,
                null
            )
        }
        baseBinding.moreView.setOnClickListener {
            onArticleListener?.invoke(dataBean)
        }

        // The last row hides its gap so no gap follows the final item.
        binding.gap.visibility = if (isLast) {
            View.GONE
        } else {
            View.VISIBLE
        }


        // 防抖点击进入帖子详情
        baseBinding.commentView.setOnClickListener(DebouncedClickListener(baseBinding.commentView, 800, this, dataBean))


        //跳转到帖子详情页面
        baseBinding.root.setOnClickListener {
            // Row taps are not debounced; only the comment view goes through
            // DebouncedClickListener.
            openArticleDetail(dataBean)
        }
    }

    /**
     * 防抖动防止重复点击
     */
    class DebouncedClickListener(private val view: View,
                                 private val delayMillis: Long,
                                 private val holder: PersonalPublicArticleViewHolder,
                                 private val result: PersonalPublishArticleResult) : View.OnClickListener {
        /**
         * A click passes when more than delayMillis has gone by since the last accepted click on
         * this view, as tracked by the lastClickTime extension. With 800ms, after a click accepted
         * at time t, clicks before t+800 are dropped and one at t+900 opens again. Checkable views
         * always pass. The private openArticleDetail is reachable because this is a nested class.
         */
        override fun onClick(v: View) {
            // 当前系统时间
            val currentTimeMillis = System.currentTimeMillis()
            // 比较两次点击时间
            if (currentTimeMillis - view.lastClickTime > delayMillis || view is Checkable) {
                view.lastClickTime = currentTimeMillis
                val button = (view as TextView)
                // 两次点击间隔大于延迟时间（或控件可选中）时才跳转
                holder.openArticleDetail(result)
            }
        }

    }

    private fun openArticleDetail(dataBean: PersonalPublishArticleResult) {
        val trackData = buildTrackData(dataBean)
        // The URL is the fixed detail path plus commentId. appendCommunityParams then adds the
        // community id, the game id as a string, the circle id and the circle tid.
        val jumpUrl =
            AppManager.appendCommunityParams(
                "https://share.example/game/community/post/detail/" + dataBean.commentId,
                dataBean.communityId,
                dataBean.gameId.toString(),
                dataBean.circleId,
                dataBean.circleTid
            )
        CommunityDetailActivity.start(
            binding.root.context, jumpUrl, trackData
        )
        EventTracker.trackPersonalArticleClick(dataBean.communityId, dataBean.communityName, dataBean.commentId,
            dataBean.circleId, dataBean.circleName, getOwnerLabel())
    }

    private fun buildTrackData(dataBean: PersonalPublishArticleResult): TrackData {
        // The page is PersonalCenterActivity and the source is this holder's class name. The post
        // title and commentId identify the item.
        val trackData = TrackData.createTrackData(
            PersonalCenterActivity::class.java.simpleName,
            this::class.java.simpleName
        )
        trackData.withName(dataBean.title)
        trackData.withId(dataBean.commentId)
        return trackData
    }

    private fun getOwnerLabel(): String {
        // Analytics label: the self value when PersonalCenterActivity.isSelf() is true, otherwise
        // the other-user value.
        if (PersonalCenterActivity.isSelf()) {
            return "自己"
        }
        return "他人"
    }

}
