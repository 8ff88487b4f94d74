/*
 * Binds one row of a user's published game comments on the personal page. setData fills the shared
 * game-evaluation layout, the picture grid and the comment text. It also wires clicks to the game
 * detail page and to the reply page, and each click is reported with ownerText. Comment parsing
 * runs as a coroutine whose Job is kept in the root view's tag, so the next bind of a recycled
 * holder cancels it first.
 */
package com.dalsalor.yiyuan.main.personal.adapter.viewHolder

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.personal.PersonalPublishCommentResult
import com.dalsalor.yiyuan.databinding.ItemPersonalCommentBinding
import com.dalsalor.yiyuan.main.community.adapter.viewholder.BaseCommunityPicLogic
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.activity.MessageReplayActivity
import com.dalsalor.yiyuan.main.helper.CommentParseHelper
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.main.personal.adapter.PersonalCommentAdapter
import com.welvezo.youxiaofugdtyz01.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import base.common.module.main.download.tracker.support.trackGameImpression
import app.common.main.ui.personal.game.evaluate.GameEvaluateRenderer
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.sq.analytics.EventTracker

class PersonalCommentViewHolder(var binding: ItemPersonalCommentBinding,
                                private val lifecycleCoroutineScope: LifecycleCoroutineScope) :
    RecyclerView.ViewHolder(binding.root), GameEvaluateRenderer, BaseCommunityPicLogic {

    /**
     * 埋点中区分“自己”“他人”查看。
     */
    val ownerText: String
        get() = if (PersonalCenterActivity.isSelf()) "自己" else "他人"

    /**
     * 构造通用 TrackData。
     */
    fun trackData(): TrackData {
        return TrackData.newListTrackBuilder().build()
    }


    /**
     * isLast hides the gap view below the row, so the final item has no trailing spacer.
     */
    fun setData(dataBean: PersonalPublishCommentResult, isLast: Boolean) {
        val gameLayout = binding.gameEvaluateBinding
        // 绑定游戏评价基础信息。
        bindEvaluate(gameLayout, dataBean)

        if (!dataBean.picList.isNullOrEmpty()) {
            gameLayout.includeNinePic.root.visibility = View.VISIBLE
            // 按逗号拆分图片地址。
            val imageList = arrayListOf<String>()
            // picList is one comma-separated string, so "a.jpg,b.jpg" yields two entries. Each
            // picture is laid out at a single width of 78dp.
            imageList.addAll(dataBean.picList.split(","))

            val singleWidth = DensityUtils.dp2px(binding.root.context, 78)
            loadNinePicture(binding.root.context, imageList, singleWidth, dataBean.publishType, null, gameLayout.includeNinePic)
        } else {
            gameLayout.includeNinePic.root.visibility = View.GONE
        }

        // The tag holds the Job from this view's previous bind. Cancelling it keeps an older
        // comment's parse from finishing late and overwriting the new text.
        val oldJob = binding.root.getTag(R.id.last_job)
        if (oldJob is Job) {
            oldJob.cancel()
        }

        // Parsing runs in the lifecycle scope, so it also stops when that lifecycle is destroyed.
        val job = lifecycleCoroutineScope.launch {
            binding.gameEvaluateBinding.commentView.text = CommentParseHelper.parseComment(dataBean.comment, dataBean.os.toIntOrNull())
        }

        binding.viewItemGap.visibility = if (isLast) View.GONE else View.VISIBLE

        gameLayout.gameInfoView.setOnClickListener {
            // 直接跳转到游戏详情页，点击游戏入口时同时上报埋点。
            val trackData = trackData()
            GameInfoActivity.jump(binding.root.context, dataBean.gameId, trackData)
            EventTracker.trackGameJump(dataBean.commentId,
                dataBean.gameId,
                dataBean.gameName,
                ownerText)
        }

        binding.root.setOnClickListener {
            // 打开评论回复页
            MessageReplayActivity.launchFromGame(binding.root.context,
                dataBean.commentId,
                dataBean.gameName,
                1,
                dataBean.gameId.toString(),
                true)
            EventTracker.trackCommentReply(dataBean.commentId,
                dataBean.gameId,
                dataBean.gameName,
                ownerText)
        }

        // The Job is stored after launch so the next setData on this recycled view can find and
        // cancel it.
        binding.root.setTag(R.id.last_job, job)
        // Posted to the view so the game impression is reported after this bind returns. Its key
        // joins the adapter class name with bindingAdapterPosition as read at that time.
        binding.root.post {
            val trackData = trackData()
            binding.root.trackGameImpression(trackData,
                PersonalCommentAdapter::class.java.simpleName + bindingAdapterPosition,
                dataBean.gameId.toString(),
                dataBean.gameName,
                dataBean.gameOs)
        }
    }



}
