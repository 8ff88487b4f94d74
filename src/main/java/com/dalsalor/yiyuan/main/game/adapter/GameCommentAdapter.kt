/*
 * Binds game comment rows in a list that can load more pages. For each row, convert sizes the
 * avatar, shows identity titles and attached pictures, and sets the like state. It also starts a
 * coroutine that parses the comment into styled text, then decides whether to offer expansion. The
 * job handle is kept as a view tag so a recycled row cancels the stale parse before starting a new
 * one. Row clicks go through one action listener keyed by small integer codes, and picture layout
 * is delegated to setCommentImg.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.details.GameCommentBean
import com.dalsalor.yiyuan.databinding.GameInfoCommentImgBinding
import com.dalsalor.yiyuan.databinding.ItemGameinfoCommentBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity
import com.dalsalor.yiyuan.main.game.activity.MessageReplayActivity
import com.dalsalor.yiyuan.main.helper.CommentParseHelper
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.utils.extension.addGridSpacing
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.module.LoadMoreModule
import com.welvezo.youxiaofugdtyz01.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.apache.commons.lang.StringUtils
import org.simple.eventbus.EventBus
import appcore.support.core.ui.item.action.listener.ActionClickListener
import app.lib.core.ui.message.reply.listener.MessageReplyListener
import qsch.qtech.qtech.user.DensityUtils
import cloud.talrolor.common.user.ext.DimenUtils
import qsch.qtech.qtech.case_.s.ClickSpan
import qsch.qtech.sq.analytics.EventTracker

/**
 * The gameId and gameName passed in are attached to every tracking event and to the reply screen
 * launch; scope runs the per-row parse jobs started in convert.
 */
class GameCommentAdapter constructor(
    private val sActivity: ComponentActivity,
    data: ArrayList<GameCommentBean.Data.DataPage.Result>,
    type: Int, val gameId: Int, val gameName: String, private val scope: LifecycleCoroutineScope
) : MVVMBaseQuickAdapter<GameCommentBean.Data.DataPage.Result, MVVMBaseViewHolder<ItemGameinfoCommentBinding>>(data), LoadMoreModule {

    /**
     * Each row gets its own inflated item binding, not attached to the parent, which the base
     * adapter wraps in a holder.
     */
    override fun createBinding(parent: ViewGroup): ViewBinding {
        return ItemGameinfoCommentBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: MVVMBaseViewHolder<ItemGameinfoCommentBinding>,
        item: GameCommentBean.Data.DataPage.Result
    ) {

        //圈圈是否显示
        holder.mBinding.setSelfActionVisible(false)


        //头像框大小
        if (StringUtils.isNotEmpty(item.frameImg)) {
            // Rows are recycled, so both branches must set the size explicitly: 36dp when a frame
            // image will surround the avatar, 48dp otherwise.
            holder.mBinding.userAvatar.layoutParams.width = DensityUtils.dp2px(holder.itemView.context, 36)
            holder.mBinding.userAvatar.layoutParams.height = DensityUtils.dp2px(holder.itemView.context, 36)
        } else {
            holder.mBinding.userAvatar.layoutParams.width = DensityUtils.dp2px(holder.itemView.context, 48)
            holder.mBinding.userAvatar.layoutParams.height = DensityUtils.dp2px(holder.itemView.context, 48)
        }

        // When there is no identity list, the title strip is hidden so a recycled row does not
        // keep titles from a previous user.
        if(item.memberIdentityList != null && item.memberIdentityList.size > 0){
            holder.mBinding.titleRecycler.visibility = View.VISIBLE
            holder.mBinding.titleRecycler.setData(item.memberIdentityList)
            holder.mBinding.titleRecycler.setupAdapter(sActivity, item.userid.toString(), 1, 5,
               TrackData.createTrackData(GameCommentAdapter::class.java.simpleName,GameCommentAdapter::class.java.simpleName))
        }else{
            holder.mBinding.titleRecycler.visibility = View.GONE
        }


        // Pictures get the screen width minus 28dp; with a 1080px screen at density 3 this gives
        // 1080 - 84 = 996px.
        val imageWidth = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 28)
        setCommentImg(item.picList,holder.mBinding.imageOne,imageWidth)
        holder.mBinding.setReplyHidden(false)


        holder.mBinding.setCommentResult(item)

        if (item.praiseSelf) {
            holder.mBinding.avatarView.setImageResource(R.drawable.game_info_comment_like_icon_sel)
        } else {
            holder.mBinding.avatarView.setImageResource(R.drawable.game_info_comment_like_icon_nor)
        }
        holder.mBinding.likeCountText.setTextColor(if (item.praiseSelf) ContextCompat.getColor(context, com.norteria.webgame.R.color.appColor) else ContextCompat.getColor(context, R.color.color_FF17171A))
        //取消该条目上一次的评论解析任务
        var preJob = holder.mBinding.root.getTag(R.id.last_job)
        // The tag holds whatever job was last stored for this view, from either the bind path or
        // the span click path. The safe cast means a non-Job tag is ignored rather than throwing.
        if (preJob != null) {
            preJob = preJob as? Job
            preJob?.cancel()
        }
        // The parse runs in the adapter's scope; cancelling it on rebind stops an old item's text
        // from overwriting the new one.
        val job = scope.launch {
            holder.mBinding.contentText.text = (CommentParseHelper.parseComment(item.comment, item.os) as Spannable).trimNewlines()
            // lineCount is only meaningful after the text has been set by this parse job and laid out.
            // The check therefore waits 300 ms before deciding whether to show the expand control for
            // more than five lines.
            delay(300)
            holder.mBinding.setVipVisible(holder.mBinding.contentText.lineCount > 5)
        }

        // Storing the job after launch lets the next bind of this holder find and cancel it.
        holder.mBinding.root.setTag(R.id.last_job, job)

        holder.mBinding.setClickListener(object : ActionClickListener {
            override fun onClick(action: Int) {
                when (action) {
                    // The action codes are produced by the row binding; any code not listed here
                    // still reaches the close event after the when block.
                    3 -> {
                        //点赞
                        listener?.bindLikeState(holder.adapterPosition, holder.mBinding.likeCountText, holder.mBinding.avatarView)
                    }
                    2 -> {
                        //回复
                        EventTracker.trackCommentReplyClick(gameId.toString(), gameName, "1")
                        EventTracker.trackCommentReply(gameId.toString(), gameName, item.commentId)
                        MessageReplayActivity.launchFromGame(context, item.commentId, gameName, 1, gameId.toString(), true)
                    }
                    1 -> {
                        //点击查看全部
                        EventTracker.trackCommentExpand(gameId.toString(), gameName, "1")
                        // Expanding hides the control and lifts the line limit, so the full parsed
                        // text shows without reparsing.
                        holder.mBinding.setVipVisible(false)
                        holder.mBinding.contentText.maxLines = Int.MAX_VALUE
                    }
                    4 -> {
                        //点击了评论回复
                        //刷新游戏详情页评论回复
                        EventBus.getDefault().post("", "to_game_comment")
                    }
                    5, 6 -> {
                        //头像
                        PersonalCenterActivity.launch(context, item.openid)
                        EventTracker.trackUserClick(item.commentId,gameId,gameName,item.openid,item.nickname,item.authType != 0,item.showFrameImg())

                    }
                }
                // This event is posted after every action, including codes with no branch above.
                EventBus.getDefault().post("", "close_game_select_type")
            }
        })
        // Tapping any span expands the text to unlimited lines and reparses the comment. The new
        // job replaces the stored tag so a later rebind cancels it. This path uses the activity's
        // lifecycle scope rather than the adapter's scope.
        holder.mBinding.contentText.setOnAllSpanClickListener(object : ClickSpan.OnClickListener {
            override fun onClick(widget: View?) {
                holder.mBinding.contentText.setMaxLine(Int.MAX_VALUE)
                val spanJob = sActivity.lifecycleScope.launch {
                    holder.mBinding.contentText.text = (CommentParseHelper.parseComment(item.comment,item.os) as Spannable).trimNewlines()
                }
                holder.mBinding.root.setTag(R.id.last_job, spanJob)
                EventTracker.trackCommentExpand(gameId.toString(), gameName, "1")
                holder.mBinding.setVipVisible(false)
            }

        })

    }

    /**
     * An empty picture string hides the whole picture area and returns early. Otherwise the
     * comma-separated URLs decide the layout: one picture goes to singleImage, and two or more go
     * to a three-column grid.
     */
    fun setCommentImg(picList: String, includeBinding: GameInfoCommentImgBinding,  imageWidth: Int){
        if (StringUtils.isEmpty(picList)) {
            includeBinding.cardviewIvList.visibility = View.GONE
            return
        }
        val strings = picList.split(",")
        val imageList = arrayListOf<String>()
        imageList.addAll(strings)

        if (imageList.isNotEmpty()) {
            includeBinding.cardviewIvList.visibility = View.VISIBLE
            includeBinding.single = imageList.size == 1
            // overThree and countText feed the binding; for five URLs they are true and "5".
            includeBinding.overThree = imageList.size > 3
            includeBinding.countText = imageList.size.toString()
            if(imageList.size > 1){
                val commentImageAdapter = GameInfoCommentImgAdapter(
                    imageList as java.util.ArrayList<String>, imageWidth)
                val imageRecycler = includeBinding.imageRecycler

                imageRecycler.layoutManager = GridLayoutManager(imageRecycler.context, 3)
                imageRecycler.adapter = commentImageAdapter
                val spacing = DimenUtils.dp2px(4, imageRecycler.context)
                // The recycler is reused across rows, so old decorations are removed first;
                // otherwise spacing would pile up with each bind.
                while (imageRecycler.itemDecorationCount > 0) {
                    imageRecycler.removeItemDecorationAt(0)
                }

                imageRecycler.addGridSpacing { position, itemCount, outRect ->
                    val spanCount = 3
                    val column = position % spanCount
                    // Indexed assignment on the Rect sets left, top and right, and the assigned
                    // value becomes the bottom. Left is column * spacing / 3, and bottom is zero
                    // on the last row. Example: spacing 12px, 5 items, position 4 gives column 1,
                    // left 4px, and row 1 of a last row 1, so bottom 0.
                    outRect[column * spacing / spanCount, 0, 0] = if ((itemCount - 1) / spanCount == position / spanCount) 0 else spacing
                }
            }else{
                if(imageList.size > 0){
                    // A new click listener is set on each bind, so the viewer always opens this
                    // item's own list at index 0.
                    Glide.with(context).load(imageList[0]).into(includeBinding.singleImage)
                }
                //点击大图
                includeBinding.singleImage.setOnClickListener {
                    if(imageList.size > 0){
                        ImageReaderActivity.launch(context, 0, imageList)
                    }
                }
            }

        }
    }


    /**
     * The text is copied into a builder so its spans are kept while edge newlines are cut.
     * Trailing newlines are removed first, then leading ones, so "\nabc\n\n" becomes "abc".
     */
    private fun Spannable.trimNewlines(): Spannable {
        val fixed = SpannableStringBuilder(this)
        if (fixed.isNotEmpty()) {
            while (fixed.isNotEmpty() && fixed.last().toString() == "\n") {
                fixed.replace(fixed.lastIndex, fixed.lastIndex + 1, "")
            }
            while (fixed.isNotEmpty() && fixed.first().toString() == "\n") {
                if (fixed.length > 1) {
                    fixed.replace(0, 1, "")
                }
            }
        }
        return fixed
    }

    /**
     * 评论
     */
    private var listener: MessageReplyListener? = null

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnAgreeListener(listener: MessageReplyListener) {
        this.listener = listener
    }

}
