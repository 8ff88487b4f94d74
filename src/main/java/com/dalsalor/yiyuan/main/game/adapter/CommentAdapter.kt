/*
 * Feeds a RecyclerView with a game's comments, followed by one footer row that shows either a
 * loading indicator or an end marker. setComment fills each comment row: avatar size, pictures via
 * setCommentImg, identity badges, like state, comment text parsed on the holder's coroutine job,
 * and up to two reply previews. One ActionClickListener per row routes numbered actions. Like
 * actions go to the MessageReplyListener given to setListener, while the profile, image viewer and
 * reply screens are launched directly. setLoadState redraws only the footer, whose position is
 * always data.size.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appcore.support.core.ui.item.action.listener.ActionClickListener
import app.lib.core.ui.message.reply.listener.MessageReplyListener
import qsch.qtech.qtech.user.DensityUtils
import cloud.talrolor.common.user.ext.ColorUtil2
import cloud.talrolor.common.user.ext.DimenUtils
import qsch.qtech.qtech.case_.s.ClickSpan
import qsch.qtech.sq.analytics.EventTracker
import com.dalsalor.yiyuan.bean.details.GameCommentBean
import com.dalsalor.yiyuan.databinding.GameInfoCommentImgBinding
import com.dalsalor.yiyuan.databinding.ItemGameinfoCommentBinding
import com.dalsalor.yiyuan.databinding.MessageLoadMoreBinding
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity
import com.dalsalor.yiyuan.main.game.activity.MessageReplayActivity
import com.dalsalor.yiyuan.main.helper.CommentParseHelper
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.utils.extension.addGridSpacing
import com.bumptech.glide.Glide
import com.welvezo.youxiaofugdtyz01.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.apache.commons.lang.StringUtils
import org.simple.eventbus.EventBus

/**
 * Keeps the list it is given rather than a copy of it. Callers that change data must notify the
 * adapter, because the footer position and item count are read from data.size on each call.
 */
class CommentAdapter(
    private val sActivity: ComponentActivity,
    private val data: ArrayList<GameCommentBean.Data.DataPage.Result>,
    var context: Context,
    val gameId: Int,
    var gameName: String?,
    private val scope: LifecycleCoroutineScope,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * In onBindViewHolder the when has no else branch, so a value outside 0..2 changes no
     * visibility and the recycled footer keeps whatever it last showed.
     */
    private var loadState: Int = 0 // 0不可见 1可见 2已结束
    fun setLoadState(state: Int) {
        loadState = state
        // The footer always sits right after the last comment: with 20 comments it is position 20,
        // so only that row is redrawn.
        notifyItemChanged(data.size)
    }

    /**
     * The extra item is the footer, so an empty list still reports one row, which is the footer
     * alone.
     */
    override fun getItemCount(): Int = data.size + 1

    override fun getItemViewType(position: Int): Int {
        // Type 1 is the footer and 0 is a comment; onCreateViewHolder branches on these same
        // values.
        return if (position == data.size) 1 else 0
    }

    /**
     * Declared inner so launchJob can reach the adapter's lifecycle scope.
     */
    inner class CommentItemVH(var mBinding: ItemGameinfoCommentBinding) : RecyclerView.ViewHolder(
        mBinding.root
    ) {
        /**
         * Holds the latest text-parsing coroutine for this row, so a rebind can cancel work
         * started for the comment the row showed before.
         */
        var job: Job? = null

        // The line limit the layout gives the comment text, restored on every bind.
        val defaultMaxLines: Int = mBinding.contentText.maxLines

        /**
         * Cancelling first means a parse from an earlier bind cannot finish later and overwrite
         * the new comment's text. The launch runs in the lifecycle scope, so it also stops when
         * that lifecycle is destroyed.
         */
        fun launchJob(block: suspend CoroutineScope.() -> Unit) {
            job?.cancel()
            job = scope.launch(block = block)
        }
    }

    class LoadingItemVH(var mBinding: MessageLoadMoreBinding) : RecyclerView.ViewHolder(
        mBinding.root
    )

    /**
     * Builds "<replyToNick>回复@<replyNickName>:<content>" with both names in the app color. Each
     * piece is HTML-escaped, so angle brackets or ampersands in user text show literally and are
     * not read as markup. At the call sites replyToNick is the reply's own nickname and the @ name
     * is replyNickname.
     */
    private fun bindReplyHtml(
        replyNickName: String,
        replyContent: String,
        replyToNick: String,
        textView: TextView
    ) {
        val textViewString =
            "<font color='" + ColorUtil2.getColorValue(com.norteria.webgame.R.color.appColor) + "'>" + TextUtils.htmlEncode(replyToNick) + "</font>回复<font color='" + ColorUtil2.getColorValue(
                com.norteria.webgame.R.color.appColor
            ) + "'>@" + TextUtils.htmlEncode(replyNickName) + ":</font>" + TextUtils.htmlEncode(replyContent)
        /**
         * The parsed HTML is set on the view first, then wrapped with its color spans into a
         * SpannableString and handed, together with the view, to replaceEmoji.
         */
        textView.text = Html.fromHtml(textViewString)
        val spannableString =
            SpannableString(textView.text)
        EmojiReplaceUtil.replaceEmoji(textView, spannableString)
    }

    /**
     * Shows "nickname:reply", with the nickname and its colon colored.
     */
    private fun bindReplyText(nickname: String, reply: String, textView: TextView) {
        val spannableString = SpannableString("$nickname:$reply")
        // The span ends at nickname.length + 1 to take in the colon: for "Ann" it covers indices 0
        // to 4, "Ann:". Because it is inclusive at both ends, text inserted at either edge would
        // also take the color.
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, com.norteria.webgame.R.color.appColor)),
            0,
            nickname.length + 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        EmojiReplaceUtil.replaceEmoji(textView, spannableString)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CommentItemVH) {
            setComment(holder, data[position])
        } else if (holder is LoadingItemVH) {
            // The animation is loaded again and attached to the footer on every bind, whatever the
            // load state.
            val loadingAnim = AnimationUtils.loadAnimation(context, R.anim.loading_anim)
            holder.mBinding.footerLayout.animation = loadingAnim
            when (loadState) {
                0 -> {
                    holder.mBinding.footerLayout.visibility = View.INVISIBLE
                }
                1 -> {
                    holder.mBinding.footerLayout.visibility = View.VISIBLE
                    holder.mBinding.loadingLayout.visibility = View.VISIBLE
                    holder.mBinding.endLayout.visibility = View.INVISIBLE
                }
                2 -> {
                    holder.mBinding.footerLayout.visibility = View.VISIBLE
                    holder.mBinding.loadingLayout.visibility = View.INVISIBLE
                    holder.mBinding.endLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = ItemGameinfoCommentBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            CommentItemVH(binding)
        } else {
            val binding = MessageLoadMoreBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            LoadingItemVH(binding)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }


    /**
     * Null until setListener is called; actions 0 and 3 then do nothing besides tracking.
     */
    private var listener: MessageReplyListener? = null

    fun setListener(listener: MessageReplyListener) {
        this.listener = listener
    }

    private fun openProfileOf(result: GameCommentBean.Data.DataPage.Result) {
        PersonalCenterActivity.launch(context, result.openid)
    }

    /**
     * s is a comma-separated list of image URLs. An empty value hides the picture card. Otherwise
     * split always yields at least one entry, so from here on the card is shown.
     */
    private fun setCommentImg(s: String, includeBinding: GameInfoCommentImgBinding, imageWidth: Int) {
        if (StringUtils.isEmpty(s)) {
            includeBinding.cardviewIvList.visibility = View.GONE
            return
        }

        val urlList = s.split(",")
        val splitImgList = arrayListOf<String>()
        splitImgList.addAll(urlList)
        if (splitImgList.isNotEmpty()) {
            includeBinding.cardviewIvList.visibility = View.VISIBLE

            // Flags for the layout binding: with 5 URLs single is false, overThree is true and
            // count is "5".
            includeBinding.single = splitImgList.size == 1
            includeBinding.overThree = splitImgList.size > 3
            includeBinding.count = splitImgList.size.toString()

            if (splitImgList.size > 1) {
                // A new adapter is built on every bind, so a recycled row never shows the previous
                // comment's pictures.
                val adapter = GameInfoCommentImgAdapter(
                    splitImgList,
                    imageWidth,
                    false
                )
                includeBinding.imageRecycler.apply {
                    val divideSpace = DimenUtils.dp2px(4, context)
                    val spanCount = 3
                    // The literal 3 must match spanCount, because the spacing maths below assumes
                    // that many columns.
                    layoutManager = GridLayoutManager(includeBinding.imageRecycler.context, 3)
                    this.adapter = adapter
                    // Recycled rows reuse this RecyclerView; without this step a spacing
                    // decoration would be added again on every bind and the gaps would grow.
                    while (itemDecorationCount > 0) {
                        removeItemDecorationAt(0)
                    }

                    // second lambda argument is the total item count
                    addGridSpacing { position, itemCount, outRect ->
                        val spanIndex = position % spanCount
                        // Only the last row gets no bottom gap. With 5 images and 3 columns the
                        // last row index is (5-1)/3 = 1, so positions 3 and 4 get 0 and positions
                        // 0 to 2 get divideSpace. The left offset grows with the column: 0, d/3,
                        // 2d/3, using integer division.
                        val bottomVal =
                            if ((itemCount - 1) / spanCount == position / spanCount) 0 else divideSpace
                        outRect.set(divideSpace * spanIndex / spanCount, 0, 0, bottomVal)
                    }
                }
            } else {
                // With exactly one URL the grid is not used; Glide loads it into the single image
                // view.
                if (splitImgList.size > 0) {
                    Glide.with(context)
                        .load(splitImgList[0])
                        .into(includeBinding.singleImage)
                }

                // The viewer opens at index 0 with the full list, which here holds one URL.
                includeBinding.singleImage.setOnClickListener {
                    if (splitImgList.size > 0) {
                        ImageReaderActivity.launch(context, 0, splitImgList)
                    }
                }
            }
        }
    }

    /**
     * Binds one comment into a recycled row. Every view whose state differs between comments is
     * set in both branches, so nothing carries over from the row's previous comment.
     */
    @SuppressLint("SetTextI18n")
    private fun setComment(holder: CommentItemVH, result: GameCommentBean.Data.DataPage.Result) {
        //头像框
        if (StringUtils.isNotEmpty(result.frameImg)){
            // The avatar is 36dp when a frame image exists and 48dp otherwise. Both branches
            // assign the size because recycled rows keep the last layout params.
            holder.mBinding.userAvatar.layoutParams.width = DensityUtils.dp2px(holder.itemView.context,36)
            holder.mBinding.userAvatar.layoutParams.height = DensityUtils.dp2px(holder.itemView.context,36)
        }else{
            holder.mBinding.userAvatar.layoutParams.width = DensityUtils.dp2px(holder.itemView.context,48)
            holder.mBinding.userAvatar.layoutParams.height = DensityUtils.dp2px(holder.itemView.context,48)
        }

        // Screen width minus 28dp. For example, 1080px at density 3 minus 84px gives 996px, passed
        // to the grid adapter.
        val imageWidth =
            (DensityUtils.getScreenWidth(context) -
                    DensityUtils.dp2px(context, 16 + 12))

        setCommentImg(result.picList, holder.mBinding.imageOne, imageWidth)

        // The badge list is shown only when it is non-null and non-empty; otherwise it is hidden
        // so an earlier row's badges don't remain.
        if(result.memberIdentityList != null && result.memberIdentityList.size > 0){
            holder.mBinding.titleRecycler.visibility = View.VISIBLE
            holder.mBinding.titleRecycler.setData(result.memberIdentityList)
            /**
             * 埋点
             */
            holder.mBinding.titleRecycler.setupAdapter(
                activity = sActivity,
                userId = result.userid.toString(),
                from = 1,
                version = 6,
                trackData = TrackData.createTrackData(CommentAdapter::class.java.simpleName, CommentAdapter::class.java.simpleName)
            )
        }else{
            holder.mBinding.titleRecycler.visibility = View.GONE
        }


        if (result.praiseSelf) {
            holder.mBinding.avatarView.setImageResource(R.drawable.game_info_comment_like_icon_sel)
        } else {
            holder.mBinding.avatarView.setImageResource(R.drawable.game_info_comment_like_icon_nor)
        }
        holder.mBinding.likeCountText.setTextColor(
            if (result.praiseSelf) ContextCompat.getColor(context, com.norteria.webgame.R.color.appColor) else ContextCompat.getColor(context, R.color.color_FF17171A)
        )
        // A long press shows the self-action area. While it is visible, the next non-like action
        // only hides it again; see the check in onClick.
        holder.mBinding.rootLayout.setOnLongClickListener {
            holder.mBinding.setSelfActionVisible(true)
            true
        }

        holder.mBinding.userAvatar.setOnClickListener {
            openProfileOf(result)
        }
        holder.mBinding.nameText.setOnClickListener {
            openProfileOf(result)
        }

        // Restores the layout's limit, because "read more" or a span click set it to Int.MAX_VALUE
        // for an earlier comment shown in this row.
        holder.mBinding.contentText.maxLines = holder.defaultMaxLines
        holder.launchJob {
            val commentText = trimNewlines(CommentParseHelper.parseComment(result.comment, result.os))
            holder.mBinding.contentText.text = commentText
        }

        holder.mBinding.setCommentResult(result)

        // After 300ms the row reads contentText's line count, and more than 5 lines shows the
        // expand control. This coroutine is not tied to holder.job, so rebinding does not cancel
        // it; it reads whatever text the view holds at that moment.
        GlobalScope.launch(Dispatchers.Main){
            // 延迟300ms执行
            delay(300)
            holder.mBinding.setVipVisible(holder.mBinding.contentText.lineCount > 5)
        }

        // The reply tag shows only above 2 replies; with 3 the label reads "共3条回复>".
        holder.mBinding.setTagVisible(result.replyNum.toInt() > 2)
        holder.mBinding.tagText.text = "共" + result.replyNum + "条回复>"

        // Screen width minus 48dp, the width given to reply picture grids.
        val replyImgContainerWidth =
            (DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(
                context,
                32 + 4 + 12
            ))

        // Only the first two replies are shown. Index 0 fills firstReplyText and imageTwo, index 1
        // fills secondReplyText and imageThree. replyType 1 uses plain "name:text", 2 uses the
        // reply-to form. Any other type leaves the text untouched but still sets the pictures.
        for (i in 0 until result.replyList.size) {
            if (i == 0) {
                if (result.replyList[i].replyType == 1) {
                    bindReplyText(
                        result.replyList[i].nickname,
                        result.replyList[i].comment,
                        holder.mBinding.firstReplyText
                    )
                } else if (result.replyList[i].replyType == 2) {
                    bindReplyHtml(
                        result.replyList[i].replyNickname,
                        result.replyList[i].comment,
                        result.replyList[i].nickname,
                        holder.mBinding.firstReplyText
                    )
                }
                setCommentImg(result.replyList[i].picList, holder.mBinding.imageTwo, replyImgContainerWidth)
            } else if (i == 1) {
                if (result.replyList[i].replyType == 1) {
                    bindReplyText(
                        result.replyList[i].nickname,
                        result.replyList[i].comment,
                        holder.mBinding.secondReplyText
                    )
                } else if (result.replyList[i].replyType == 2) {
                    bindReplyHtml(
                        result.replyList[i].replyNickname,
                        result.replyList[i].comment,
                        result.replyList[i].nickname,
                        holder.mBinding.secondReplyText
                    )
                }
                setCommentImg(result.replyList[i].picList, holder.mBinding.imageThree, replyImgContainerWidth)
            }
        }

        holder.mBinding.setClickListener(object : ActionClickListener {
            override fun onClick(action: Int) {
                // While the long-press area is open, any action other than like (0) just closes it
                // and skips both the action and the event post below.
                if (holder.mBinding.selfActionVisible && action != 0) {
                    holder.mBinding.setSelfActionVisible(false)
                    return
                }
                when (action) {
                    // like
                    0 -> {
                        (gameName)?.let { gameName ->
                            EventTracker.trackLikeClick(gameId.toString(), gameName, result.commentId)
                        }
                        // The current adapter position and the like views are passed so the
                        // listener can update count and icon itself.
                        listener?.bindLikeState(
                            holder.adapterPosition,
                            holder.mBinding.likeCountText,
                            holder.mBinding.avatarView
                        )
                    }
                    // read more
                    1 -> {
                        (gameName)?.let { gameName ->
                            EventTracker.trackExpandClick(
                                gameId.toString(),
                                gameName,
                                "3"
                            )
                        }
                        // Expands in place: the expand control is hidden and the line limit is
                        // removed until the next bind restores it.
                        holder.mBinding.setVipVisible(false)
                        holder.mBinding.contentText.maxLines = Int.MAX_VALUE
                    }
                    // reply details
                    2 -> {
                        (gameName)?.let { gameName ->
                            EventTracker.trackReplyClick(
                                gameId.toString(),
                                gameName,
                                "3"
                            )
                            EventTracker.trackReplyOpen(gameId.toString(), gameName, result.commentId)
                        }
                        // The reply screen opens even when gameName is null; only the tracking
                        // calls depend on it.
                        MessageReplayActivity.launchFromGame(
                            context,
                            result.commentId,
                            gameName,
                            1,
                            gameId.toString(),
                            true
                        )
                    }
                    // refresh like state
                    3 -> {
                        // Same listener call as a like, but without tracking.
                        listener?.bindLikeState(
                            holder.adapterPosition,
                            holder.mBinding.likeCountText,
                            holder.mBinding.avatarView
                        )
                    }
                    // nickname
                    5 -> {
                        // Actions 5 and 6 do the same thing: open the author's profile and send
                        // the same report event.
                        openProfileOf(result)
                        EventTracker.trackReport(
                            result.commentId,
                            gameId,
                            gameName,
                            result.openid,
                            result.nickname,
                            result.authType != 0,
                            result.showFrameImg(),
                        )
                    }

                    // avatar
                    6 -> {
                        openProfileOf(result)
                        EventTracker.trackReport(
                            result.commentId,
                            gameId,
                            gameName,
                            result.openid,
                            result.nickname,
                            result.authType != 0,
                            result.showFrameImg(),
                        )
                    }
                }
                // Posted after every action that reaches the when, including numbers it does not
                // handle, such as 4.
                EventBus.getDefault().post("", "close_game_select_type")
            }
        })

        // Tapping a span expands the text with setMaxLine and parses the comment again through
        // launchJob, cancelling any parse still pending for this row.
        holder.mBinding.contentText.setOnAllSpanClickListener(object : ClickSpan.OnClickListener {
            override fun onClick(widget: View?) {
                holder.mBinding.contentText.setMaxLine(Int.MAX_VALUE)
                holder.launchJob {
                    val commentText = trimNewlines(CommentParseHelper.parseComment(result.comment, result.os))
                    holder.mBinding.contentText.text = commentText
                }
                (gameName)?.let { gameName ->
                    EventTracker.trackExpandClick(
                        gameId.toString(),
                        gameName,
                        "3"
                    )
                }
                holder.mBinding.setVipVisible(false)
            }
        })
    }

    /**
     * Works on a SpannableStringBuilder copy so spans from parseComment are kept while newlines
     * are cut: "\n\nhi\n" becomes "hi".
     */
    private fun trimNewlines(spannable: Spannable): Spannable {
        // 创建可编辑的 SpannableStringBuilder
        val editableSpannable = SpannableStringBuilder(spannable)

        // 删除末尾的换行符
        while (editableSpannable.isNotEmpty() && editableSpannable.last().toString() == "\n") {
            // Trailing newlines are removed first, so text made only of newlines is empty before
            // the leading pass.
            editableSpannable.replace(editableSpannable.lastIndex, editableSpannable.lastIndex + 1, "")
        }

        // 删除开头的换行符
        while (editableSpannable.isNotEmpty() && editableSpannable.first().toString() == "\n") {
            // After the trailing pass, any text still starting with a newline ends in another
            // character, so its length is at least 2 and this check holds.
            if (editableSpannable.length > 1) {
                editableSpannable.replace(0, 1, "")
            }
        }

        return editableSpannable
    }

}
