/*
 * Binds one top-level reply row: user header, content text, pictures, up to two nested floor
 * replies and the bottom button bar, with most view work handed to ReplyViewHelper. bind does the
 * full pass, while bindHighlighted refreshes only the more button, nested replies, bottom bar and
 * background. Call setListener before binding, because each bind passes the listener field as it
 * is at that moment. Both bind methods first set the lateinit beanPaging, which bindMore and
 * bindChildReplies read.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.databinding.CommunityReplyUserInfoLayoutBinding
import com.dalsalor.yiyuan.databinding.ItemCommunityReplyLayoutBinding
import com.dalsalor.yiyuan.main.community.adapter.CommunityReplyFloorAdapter
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.welvezo.youxiaofugdtyz01.R
import app.common.ui.community.item.helper.ReplyActionListener
import common.lib.base.widget.community.reply.ReplyViewHelper
import cloud.talrolor.common.user.ext.ColorUtil2

/**
 *社区回复评论item
 *
 */
class CommunityReplyViewHolder(private val binding: ItemCommunityReplyLayoutBinding)
    : RecyclerView.ViewHolder(binding.root) {
    private var listener: ReplyActionListener? = null
    /**
     * Lazily binds the user-info layout onto the same root view, once per holder.
     */
    private val userBinding: CommunityReplyUserInfoLayoutBinding by lazy {
        CommunityReplyUserInfoLayoutBinding.bind(binding.root)
    }

    /**
     * Reading this before bind or bindHighlighted has run throws.
     */
    private lateinit var beanPaging: CommunityBeanPaging


    fun setListener(listener: ReplyActionListener?) {
        this.listener = listener
    }

    private fun bindMore() {
        ReplyViewHelper.bindUserMore(beanPaging, userBinding) {
            // The lambda reads listener and beanPaging when the click fires, so it sees their
            // latest values.
            listener?.onMoreClick(beanPaging, it)
        }
    }


    fun bind(bean: CommunityBeanPaging, data: TrackData?, childReplyClick: (item: CommunityDetailReplyBean) -> Unit) {
        this.beanPaging = bean
        // A null track data falls back to one named after this class.
        ReplyViewHelper.bindUserInfo(bean.replyBean, userBinding, listener, data ?: createTrackData())
        bindMore()
        binding.tvContent.run {
            // The text view is hidden when bindContent returns an empty result.
            visibility = if (ReplyViewHelper.bindContent(this, beanPaging.replyBean).isNotEmpty()) View.VISIBLE else View.GONE
        }

        val picList = beanPaging.replyBean.picList
        // The image source type comes from the article id, computed the same way as in
        // bindChildReplies.
        val imageType = CommunityDetailGioHelper.imageSourceType(beanPaging.replyBean.articleId.toString(), 2)
        ReplyViewHelper.bindPicList(picList, binding.rvReplyPic, imageType)

        bindChildReplies(childReplyClick)
        ReplyViewHelper.bindBottomButton(beanPaging.replyBean, binding.includeBottom, listener)
    }

    private fun createTrackData() = TrackData.createTrackData(
            CommunityReplyViewHolder::class.java.simpleName, CommunityReplyViewHolder::class.java.simpleName
    )

    /**
     * This does not touch user info, content or pictures. Only this method sets the background,
     * and it resets it to transparent when highlightBg is false.
     */
    fun bindHighlighted(bean: CommunityBeanPaging, childReplyClick: (item: CommunityDetailReplyBean) -> Unit) {
        beanPaging = bean
        bindMore()
        bindChildReplies(childReplyClick)

        ReplyViewHelper.bindBottomButton(beanPaging.replyBean, binding.includeBottom, listener)
        binding.root.setBackgroundColor(if (bean.replyBean.highlightBg)
            ColorUtil2.getColorValue(R.color.color_point_to_comment) else ColorUtil2.getColorValue(R.color.transparent))
    }

    private fun bindChildReplies(childReplyClick: (item: CommunityDetailReplyBean) -> Unit) {
        // With no child replies the list is hidden and its previous adapter stays attached.
        if(beanPaging.replyBean.replyVoList.isEmpty()){
            binding.rvChildReply.visibility = View.GONE
            return
        }
        // replyNum, not the list size, decides the count row. Five child replies with replyNum 5
        // give two beans plus replayCountStr, three items in all; replyNum 2 gives two items.
        val data = ArrayList<Any>().apply {
            //只取两条楼层评论
            addAll(beanPaging.replyBean.replyVoList.take(2))
            if (beanPaging.replyBean.replyNum > 2)
                add(beanPaging.replyBean.replayCountStr) //添加回复条数
        }
        binding.rvChildReply.visibility = View.VISIBLE
        binding.rvChildReply.run {
            // A new layout manager and adapter are created on every bind.
            layoutManager = LinearLayoutManager(this.context)
            val imageType = CommunityDetailGioHelper.imageSourceType(beanPaging.replyBean.articleId.toString(), 2)
            // A tap on any floor item reports the parent reply bean, not the tapped child.
            adapter = CommunityReplyFloorAdapter(data, imageType){
                childReplyClick(beanPaging.replyBean)
            }
        }
    }
}
