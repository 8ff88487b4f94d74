/*
 * Binds rows of a game comment thread, where the row at adapter position 0 is the root comment and
 * later rows are replies, into item views. Each full bind sizes the avatar and margins from
 * showTop and fills the binding data. It then parses the comment text asynchronously on the
 * activity's lifecycle scope, sets like and collect states, lays out attached pictures, and routes
 * click codes from the binding to the listeners. Listeners are injected through setters after
 * construction and are read at click time, so they can be set or replaced after rows are bound. A
 * bind that carries payloads runs the base handling and then refreshes only the highlight
 * background.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import app.core.common.ui.game.detail.comment.CommentClickListener
import app.lib.core.ui.message.reply.listener.MessageReplyListener
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.qtech.user.StringUtils2
import cloud.talrolor.common.user.ext.ColorUtil2
import cloud.talrolor.common.user.ext.DimenUtils
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean
import com.dalsalor.yiyuan.databinding.GameInfoCommentImgBinding
import com.dalsalor.yiyuan.databinding.ItemGameinfoReplayBinding
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity
import com.dalsalor.yiyuan.main.helper.CommentParseHelper
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.utils.extension.addGridSpacing
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.module.LoadMoreModule
import com.welvezo.youxiaofugdtyz01.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.apache.commons.lang.StringUtils

class GameCommentReplayAdapter(sActivity: ComponentActivity, dataArray: ArrayList<MessageReplayBean.Data>) :
    MVVMBaseQuickAdapter<MessageReplayBean.Data, MVVMBaseViewHolder<ItemGameinfoReplayBinding>>(dataArray), LoadMoreModule {

    /**
     * Kept as ComponentActivity so its lifecycleScope can host the parse jobs, which are cancelled
     * with that scope when the activity is destroyed, and so it can be passed to the identity list
     * setup.
     */
    var activity: ComponentActivity = sActivity
    private var commentListener: MessageReplyListener? = null
    private var replyListener: OnReplyClickListener? = null

    fun setCommentListener(listener: MessageReplyListener) {
        commentListener = listener
    }


    /**
     * Partial rebind path: after the base class handles the payloads, only the highlight
     * background is recomputed, so toggling highlightBg can be applied without redoing the parse
     * or image layout.
     */
    override fun convert(
        holder: MVVMBaseViewHolder<ItemGameinfoReplayBinding>,
        item: MessageReplayBean.Data,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        setHighlightBackground(holder, item)

    }

    override fun createBinding(parent: ViewGroup): ViewBinding {
        return ItemGameinfoReplayBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun convert(holder: MVVMBaseViewHolder<ItemGameinfoReplayBinding>, item: MessageReplayBean.Data) {
        var imgContentWidth =
            DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 28)

        item.apply {
            // Margins are recomputed on every bind because a recycled view may previously have
            // held a row with the other showTop value.
            setItemMargins(holder.mBinding, item.showTop)
        }

        // The avatar container is 48dp for top-level rows and 32dp for nested rows; when a frame
        // image is present, the inner avatar shrinks to 36dp or 20dp, leaving 12dp of the
        // container around it in both cases.
        var avatarWidth = DensityUtils.dp2px(holder.itemView.context, 48)
        if (!item.showTop) {
            avatarWidth = DensityUtils.dp2px(holder.itemView.context, 32)
        }
        holder.mBinding.clReplyContent.layoutParams.height = avatarWidth
        holder.mBinding.clReplyContent.layoutParams.width = avatarWidth
        if (StringUtils.isNotEmpty(item.frameImg)) {
            var frameW = DensityUtils.dp2px(holder.itemView.context, 36)
            if (!item.showTop) {
                frameW = DensityUtils.dp2px(holder.itemView.context, 20)
            }
            holder.mBinding.ivAvatar.layoutParams.width = frameW
            holder.mBinding.ivAvatar.layoutParams.height = frameW
        } else {
            holder.mBinding.ivAvatar.layoutParams.width = avatarWidth
            holder.mBinding.ivAvatar.layoutParams.height = avatarWidth
        }

        // Uses the item's position in the data list: every reply row is forced to showReplay=true
        // and showCollect=false, while the root row only has showCollect set to true and keeps
        // whatever showReplay it already had.
        if (getItemPosition(item) != 0) {//不是0条 回复条目
            item.showReplay = true
            item.showCollect = false
        } else {
            item.showCollect = true
        }
        // Must run after the show flags above are set, because the binding receives the same item
        // object and reads those flags from it.
        holder.mBinding.setReplyData(item)

        val list = item.memberIdentityList
        // A null or empty identity list hides the title row, so a recycled view never keeps titles
        // from a previous user.
        if (list != null && list.isNotEmpty()) {
            holder.mBinding.userTitleList.apply {
                visibility = View.VISIBLE
                holder.mBinding.userTitleList.setData(list)
                setupAdapter(
                    activity, item.userid.toString(), 1,
                    7,
                    TrackData.createTrackData(
                        GameCommentReplayAdapter::class.java.simpleName,
                        GameCommentReplayAdapter::class.java.simpleName
                    )
                )
            }
        } else {
            holder.mBinding.userTitleList.visibility = View.GONE
        }
        // Replies of type 2 get an HTML prefix naming the replied-to nickname in the app color.
        // The nickname is HTML-encoded; CommentParseHelper parses the prefix with the comment body.
        val commentSource = if (item.replyType == 2) {
            "回复<font color='${ColorUtil2.getColorValue(com.norteria.webgame.R.color.appColor)}'>@${TextUtils.htmlEncode(item.replyNickname)}</font>:${item.comment}"
        } else {
            item.comment
        }


        // 取消该复用条目上一次未完成的解析任务
        val lastJob: Job? = holder.mBinding.root.getTag(R.id.last_job) as? Job
        lastJob?.cancel()

        // The launched job is stored on the root view tag under last_job, so the next bind of this
        // recycled view cancels it before it can write stale parsed text into tvContent. The
        // content view is hidden when the emoji-replaced text is blank after trimming.
        val job = activity.lifecycleScope.launch {
            // trimNewlines is applied after parsing, so newlines produced at the ends of the
            // parsed body are also removed before emoji replacement.
            val parseComment = CommentParseHelper.parseComment(commentSource, item.os).trimNewlines()
            EmojiReplaceUtil.replaceEmoji(holder.mBinding.tvContent, SpannableString(parseComment))
            holder.mBinding.tvContent.apply {
                visibility = if (StringUtils2.isNotEmpty(text.trim().toString())) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
        holder.mBinding.root.setTag(R.id.last_job, job)


        if (item.praiseSelf) {
            holder.mBinding.ivAgree.setImageResource(R.drawable.game_info_comment_like_icon_sel)
        } else {
            holder.mBinding.ivAgree.setImageResource(R.drawable.game_info_comment_like_icon_nor)
        }
        // The like count turns app-colored only when praiseSelf is true; otherwise it falls back
        // to the dark neutral color, mirroring the icon choice above.
        holder.mBinding.tvLikeCount.setTextColor(
            if (item.praiseSelf) ContextCompat.getColor(context, com.norteria.webgame.R.color.appColor) else ContextCompat.getColor(
                context,
                R.color.color_FF17171A
            )
        )

        // collectStatus is a string flag, and only the exact value "1" counts as collected; null
        // or any other value shows the unselected icon and neutral color.
        if (item.collectStatus == "1") {
            holder.mBinding.itemIvCollect.setImageResource(R.drawable.comment_collect_icon_sel)
        } else {
            holder.mBinding.itemIvCollect.setImageResource(R.drawable.comment_collect_icon_nor)
        }
        holder.mBinding.tvCollectNum.setTextColor(
            if (item.collectStatus == "1") ContextCompat.getColor(context, com.norteria.webgame.R.color.appColor) else ContextCompat.getColor(
                context,
                R.color.color_FF17171A
            )
        )

        val picList = item.picList
        // Nested rows subtract a further 38dp for their indentation. For example, on a 360dp-wide
        // screen at density 1 the width is 332px for a top-level row and 294px for a nested one.
        imgContentWidth = if (!item.showTop) {
            DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 28 + 38)
        } else {
            DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 28)
        }

        val binding = holder.mBinding.imgBinding
        val widthForImg = imgContentWidth
        val showTop = item.showTop
        setCommentImages(picList, binding, widthForImg, showTop)
        // Unlike the show flags above, this uses the holder's adapter position, so long-pressing
        // any row after the first sets selfReply, and the root row clears any listener left from
        // reuse.
        if (holder.adapterPosition >= 1) {//不在第一的回复 条目
            holder.mBinding.clRoot.setOnLongClickListener {
                holder.mBinding.setSelfReply(true)
                return@setOnLongClickListener true
            }
        } else {
            holder.mBinding.clRoot.setOnLongClickListener(null)
        }

        // A new listener is installed on every bind so each code acts on the current item;
        // holder.adapterPosition is read when the click happens, so the reported position follows
        // later inserts or removals.
        holder.mBinding.setClickListener(object : CommentClickListener {
            override fun onClick(i: Int) {
                when (i) {
                    0 -> {
                        val commentListener = commentListener
                        commentListener?.onItemClick(holder.adapterPosition)
                    }

                    3 -> {
                        val commentListener = commentListener
                        commentListener?.bindLikeState(
                            holder.adapterPosition,
                            holder.mBinding.tvLikeCount,
                            holder.mBinding.ivAgree
                        )
                    }

                    // Codes 4 and 5 both open a reply, but only after ensureLogin returns true for
                    // the context.
                    4, 5 -> {
                        if (SessionUtils.ensureLogin(context)) {
                            val replyListener = replyListener
                            replyListener?.onReplyClick(item)
                        }
                    }

                    // Codes 6 and 7 behave identically: each opens the user's personal center by
                    // openid and then notifies the comment listener.
                    6 -> {
                        PersonalCenterActivity.launch(context, item.openid)
                        val commentListener = commentListener
                        commentListener?.onAvatarClick(item)
                    }

                    7 -> {
                        PersonalCenterActivity.launch(context, item.openid)
                        val commentListener = commentListener
                        commentListener?.onAvatarClick(item)
                    }

                    // The listener receives the target state rather than the current one. For
                    // example, a row with collectStatus "1" sends "0" to uncollect it, and any
                    // other value sends "1".
                    8 -> {
                        if (item.collectStatus == "1") {
                            val commentListener = commentListener
                            commentListener?.bindCollectState(
                                holder.adapterPosition,
                                holder.mBinding.tvCollectNum,
                                holder.mBinding.itemIvCollect,
                                "0"
                            )
                        } else {
                            val commentListener = commentListener
                            commentListener?.bindCollectState(
                                holder.adapterPosition,
                                holder.mBinding.tvCollectNum,
                                holder.mBinding.itemIvCollect,
                                "1"
                            )
                        }
                    }
                }
                // Runs after every click code, including ones with no matching branch, so a
                // selfReply state set by a long-press is always cleared on the next click.
                holder.mBinding.setSelfReply(false)
            }

        })
    }

    /**
     * Top-level rows get a 14dp left margin and nested rows 52dp, with a 12dp top margin in both
     * cases; the image block and the reply root share these values. Views whose params are not
     * MarginLayoutParams are left untouched.
     */
    private fun setItemMargins(binding: ItemGameinfoReplayBinding, showTop: Boolean) {
        var imgLeftMargin = DensityUtils.dp2px(binding.root.context, 14)

        val imgTopMargin = DensityUtils.dp2px(binding.root.context, 12)
        if (!showTop) {
            imgLeftMargin = DensityUtils.dp2px(binding.root.context, 52)
        }
        binding.imgBinding.root.layoutParams?.takeIf { it is ViewGroup.MarginLayoutParams }
            ?.let { it as? ViewGroup.MarginLayoutParams }
            ?.apply {
                topMargin = imgTopMargin
                leftMargin = imgLeftMargin
            }

        binding.llReplyRoot.layoutParams?.takeIf { it is ViewGroup.MarginLayoutParams }
            ?.let { it as? ViewGroup.MarginLayoutParams }
            ?.apply {
                topMargin = imgTopMargin
                leftMargin = imgLeftMargin
            }

    }


    /**
     * 去除 text 首尾的换行符
     */
    fun Spannable.trimNewlines(): Spannable {
        // Works on a SpannableStringBuilder copy, so spans on the remaining text are kept and the
        // receiver is not modified.
        val spannableStringBuilder = SpannableStringBuilder(this)
        val length = spannableStringBuilder.length
        if (length > 0) {
            while (spannableStringBuilder.isNotEmpty() && spannableStringBuilder.last().toString() == "\n") {//去除 尾部换行符
                spannableStringBuilder.replace(spannableStringBuilder.lastIndex, spannableStringBuilder.lastIndex + 1, "")
            }
            // Because the trailing pass runs first, any text that still starts with a newline here
            // also ends with a non-newline character, so it has at least two characters and each
            // iteration removes one.
            while (spannableStringBuilder.isNotEmpty() && spannableStringBuilder.first().toString() == "\n") {//去除 首部换行符
                if (spannableStringBuilder.length > 1) {
                    spannableStringBuilder.replace(0, 1, "")
                }
            }
        }
        return spannableStringBuilder
    }

    fun setReplyListener(listener: OnReplyClickListener) {
        replyListener = listener
    }

    interface OnReplyClickListener {
        fun onReplyClick(data: MessageReplayBean.Data)
    }

    /**
     * The picture list is a comma-separated string of image sources. Empty or null input hides the
     * picture card, one entry loads into ivSingle, and two or more entries go to a three-column
     * grid sized from widthForImg.
     */
    fun setCommentImages(
        picList: String?,
        binding: GameInfoCommentImgBinding,
        widthForImg: Int,
        showTop: Boolean
    ) {
        if (StringUtils.isEmpty(picList)) {
            binding.cardviewIvList.visibility = View.GONE
            return
        }
        val split = picList?.split(",") ?: return
        val mData = ArrayList<String>()
        mData.addAll(split)
        if (mData.isNotEmpty()) {
            binding.cardviewIvList.visibility = View.VISIBLE
            // The count is exposed as a string. Top-level rows never show the more-images hint,
            // while nested rows show it once there are more than three pictures, e.g. 5 pictures
            // gives isShowMore=true and count "5".
            binding.isSingle = mData.size == 1
            //根据显示层级控制 是否显示更多图片提示
            if (showTop) {
                binding.isShowMore = false
            } else {
                binding.isShowMore = mData.size > 3
            }
            binding.count = (mData.size).toString()
            if (mData.size > 1) {//多图
                val adapter = GameInfoCommentImgAdapter(mData, widthForImg, !showTop)
                with(binding.rvImgList) {
                    val gridLayoutManager = GridLayoutManager(context, 3)
                    layoutManager = gridLayoutManager
                    setAdapter(adapter)
                    val spanCount = 3
                    val space = DimenUtils.dp2px(4, context)
                    // Decorations are cleared before a new one is added, because the RecyclerView
                    // is reused across binds and would otherwise stack spacing on every rebind.
                    while (itemDecorationCount > 0) {
                        removeItemDecorationAt(0)
                    }
                    // Each cell gets a left offset of column*space/3 and a bottom gap of space,
                    // except cells in the last row. With space=4px, columns 0, 1 and 2 get 0, 1
                    // and 2px; with 5 items, (5-1)/3=1, so positions 3 and 4 form the last row and
                    // get no bottom gap.
                    addGridSpacing { position: Int, itemCount: Int, outRect: Rect ->
                        val column = position % spanCount
                        outRect.set(
                            column * space / spanCount,
                            0,
                            0,
                            if ((itemCount - 1) / spanCount == position / spanCount) 0 else space
                        )

                    }
                }

            } else {//单 图
                if (mData.size > 0) {
                    Glide.with(context).load(mData[0]).into(binding.ivSingle)
                }
                // The single picture opens the image reader at index 0 with the full list, which
                // holds only this one entry in this branch.
                binding.ivSingle.setOnClickListener {
                    if (mData.isNotEmpty()) {
                        ImageReaderActivity.launch(context, 0, mData)
                    }
                }
            }
        }

    }

    /**
     * Called only from the payload convert path. It paints the row root with the highlight color
     * when highlightBg is true, and with transparent otherwise so a recycled view drops an earlier
     * highlight.
     */
    private fun setHighlightBackground(
        holder: MVVMBaseViewHolder<ItemGameinfoReplayBinding>,
        data: MessageReplayBean.Data
    ) {
        holder.mBinding.root.setBackgroundColor(
            if (data.highlightBg)
                ColorUtil2.getColorValue(R.color.color_point_to_comment)
            else
                ColorUtil2.getColorValue(R.color.transparent)
        )
    }
}
