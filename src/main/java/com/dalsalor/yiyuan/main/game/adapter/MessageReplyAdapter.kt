/*
 * Lists replies with load-more support, filling each row with identity badges, reply text with an
 * optional @nickname prefix and emoji, like state and an image grid built by GridImgSubAdapter.
 * Taps go through one click handler to two optional listeners set by the caller:
 * MessageReplyListener for item, like and avatar taps, and ReplySelectListener for selection. A
 * long press on any row after the first switches it into reply mode, and every click reported
 * through the handler switches it back.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.app.Activity
import android.text.Html
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean
import com.dalsalor.yiyuan.databinding.ItemMessageReplayBinding
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.norteria.webgame.R
import app.lib.core.ui.message.reply.listener.MessageReplyListener
import app.base.common.ui.message.reply.handler.ItemClickHandler
import qsch.qtech.qtech.user.StringUtils2
import cloud.talrolor.common.user.ext.ColorUtil2

class MessageReplyAdapter(
    sActivity: Activity,
    dataArray: ArrayList<MessageReplayBean.Data>
) : MVVMBaseQuickAdapter<MessageReplayBean.Data, MVVMBaseViewHolder<ItemMessageReplayBinding>>(dataArray),
    LoadMoreModule {

    /**
     * Passed to the identity badge list so its own taps can launch screens.
     */
    private var activity: Activity = sActivity


    /**
     * Null until set; the ?. calls then leave item, like and avatar taps without effect.
     */
    private var replyListener: MessageReplyListener? = null
    fun setOnReplyClickListener(replyClickListener: MessageReplyListener) {
        replyListener = replyClickListener
    }


    /**
     * Null until set; selection taps (types 4 and 5) then do nothing.
     */
    private var selectListener: ReplySelectListener? = null
    fun setReplySelectListener(selectListener: ReplySelectListener) {
        this.selectListener = selectListener
    }

    /**
     * Runs for every bind, so reply mode is reset to false and the VIP flag set to true each time,
     * overwriting whatever a recycled view showed.
     */
    override fun convert(holder: MVVMBaseViewHolder<ItemMessageReplayBinding>, data: MessageReplayBean.Data) {
        holder.mBinding.setData(data)
        holder.mBinding.setReplyMode(false)
        //这里默认显示吧。
        holder.mBinding.setVipFlag(true)

        //按理说，不应该判断空，这里如果是空，说明就没有加上身份信息
        if (data.memberIdentityList != null && data.memberIdentityList.size > 0) {
            // Badges are shown only when the identity list is non-null and non-empty; otherwise
            // the whole badge row is hidden.
            holder.mBinding.userTitleRecyclerView.visibility = View.VISIBLE
            holder.mBinding.userTitleRecyclerView.setData(data.memberIdentityList)

            //设置对应点击事件
            holder.mBinding.userTitleRecyclerView.setupAdapter(
                activity, data.userid.toString(),
                1,
                7,
                TrackData.createTrackData(
                    MessageReplyAdapter::class.java.simpleName,
                    MessageReplyAdapter::class.java.simpleName
                )
            )
        } else {
            holder.mBinding.userTitleRecyclerView.visibility = View.GONE
        }

        // Every item not at position 0 gets showReplay set on the bean itself, so the flag stays
        // on the data, not just the view.
        if (getItemPosition(data) != 0) {
            data.showReplay = true
        }
        // For reply type 2, a nickname "abc" and comment "hi" render as 回复@abc:hi with "@abc" in
        // the app color; escapeHtml makes markup characters in either string show as text instead
        // of being parsed.
        if (data.replyType == 2) {
            holder.mBinding.tvContent.text =
                Html.fromHtml(
                    "回复<font color='" + ColorUtil2.getColorValue(
                        R.color.appColor
                    ) + "'>@" + Html.escapeHtml(data.replyNickname.toString()) + "</font>:" + Html.escapeHtml(data.comment.toString())
                )
        } else {
            holder.mBinding.tvContent.text = data.comment
        }
        // Emoji replacement runs on whatever text was just set, including the styled reply text.
        EmojiReplaceUtil.replaceEmoji(holder.mBinding.tvContent, SpannableString(holder.mBinding.tvContent.text))
        // A comment of only spaces trims to empty, so the text view is hidden.
        holder.mBinding.tvContent.visibility = if (StringUtils2.isNotEmpty(holder.mBinding.tvContent.text.trim().toString())) View.VISIBLE else View.GONE

        //设置状态
        if (data.praiseSelf) {
            holder.mBinding.ivAgree.setImageResource(com.welvezo.youxiaofugdtyz01.R.drawable.iv_agree_choice)
        } else {
            holder.mBinding.ivAgree.setImageResource(com.welvezo.youxiaofugdtyz01.R.drawable.iv_agree)
        }
        holder.mBinding.tvAgreeNum.setTextColor(
            ContextCompat.getColor(
                context,
                if (data.praiseSelf) R.color.appColor else com.welvezo.youxiaofugdtyz01.R.color._8A8A8F
            )
        )
        // Each bind builds a new three-column grid manager.
        holder.mBinding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        if (data.picList.isNotEmpty()) {
            holder.mBinding.recyclerView.visibility = View.VISIBLE
            // picList is comma-separated: "a.jpg,b.jpg" yields two images in the grid.
            val images = java.util.ArrayList(listOf(*data.picList.split(",").toTypedArray()))
            holder.mBinding.recyclerView.adapter = GridImgSubAdapter(images)
        } else {
            holder.mBinding.recyclerView.visibility = View.GONE
        }



        // Positions are read when the click happens, so they match the row's current place.
        holder.mBinding.setClickHandler(object : ItemClickHandler {
            override fun onClick(type: Int) {
                when (type) {
                    0 -> replyListener?.onItemClick(holder.adapterPosition)
                    3 -> replyListener?.bindLikeState(holder.adapterPosition,holder.mBinding.tvAgreeNum,holder.mBinding.ivAgree)
                    // Types 4 and 5 both pass the bound bean to the select listener.
                    4, 5 -> selectListener?.onSelect(data)
                    // The personal center is opened before the avatar callback runs, using the
                    // row's openid.
                    6, 7 -> {
                        PersonalCenterActivity.launch(context,data.openid)
                        replyListener?.onAvatarClick(data)
                    }
                    else -> {}
                }

                // Runs after every type, including ignored ones, so any reported click leaves
                // reply mode.
                holder.mBinding.setReplyMode(false)
            }
        })
        // The first row gets its long-press listener cleared, so a recycled view that held a later
        // row cannot enter reply mode there.
        if (holder.adapterPosition >= 1) {
            holder.mBinding.rootLayout.setOnLongClickListener {
                holder.mBinding.setReplyMode(true)
                true
            }
        } else {
            holder.mBinding.rootLayout.setOnLongClickListener(null)
        }
        // A tap on the options area reports the same item click as type 0.
        holder.mBinding.optionsLayout.setOnClickListener {
            replyListener?.onItemClick(holder.adapterPosition)
        }

        // Highlighted rows get the pointed-comment color and all others are set transparent, so
        // recycled rows lose a previous highlight.
        holder.mBinding.root.setBackgroundColor(if(data.highlightBg) ColorUtil2.getColorValue(com.welvezo.youxiaofugdtyz01.R.color.color_point_to_comment) else ColorUtil2.getColorValue(com.welvezo.youxiaofugdtyz01.R.color.transparent))

    }

    override fun createBinding(parent: ViewGroup): ViewBinding {
        return ItemMessageReplayBinding.inflate(LayoutInflater.from(context), parent, false)
    }


    /**
     * Reports the bean of the row whose selection area (click type 4 or 5) was tapped.
     */
    interface ReplySelectListener {
        /**
         * 选择码
         * @param bean
         */
        fun onSelect(bean: MessageReplayBean.Data)


    }
}
