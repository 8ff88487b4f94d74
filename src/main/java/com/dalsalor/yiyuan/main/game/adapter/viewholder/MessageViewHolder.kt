/*
 * Binds one topic comment row: setData fills the data-binding fields, the comment's image grid, up
 * to two reply previews and the like state, then installs one click handler that routes by view id
 * to the listener or to other screens. Reply previews go through setReplySpan or setReplyHtml, and
 * their images go through setPicList. The binding's isSelf flag is shared between the long-click
 * listener and the click handler, so a long press turns the next non-zero click into a no-op that
 * only clears the flag. Because rows are recycled, setData resets the line limit, grid visibility
 * and flag on every bind.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.base.ui.handler.click.ClickHandler
import cloud.talrolor.common.user.ext.ColorUtil2
import com.dalsalor.yiyuan.bean.details.TopicCommentBean
import com.dalsalor.yiyuan.databinding.ItemTopicMessageBinding
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.game.activity.MessageReplayActivity
import com.dalsalor.yiyuan.main.game.adapter.GridImgSubAdapter
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.norteria.webgame.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.apache.commons.lang.StringUtils

class MessageViewHolder(var mBinding: ItemTopicMessageBinding) : RecyclerView.ViewHolder(mBinding.root) {

    // Line limit from the layout, restored on each bind after an item was expanded.
    private val collapsedMaxLines = mBinding.commentText.maxLines

    /**
     * Callbacks for the host; onPraiseClick gets the like count and icon views so the host can
     * update them itself, and position is the one passed to setData.
     */
    interface ActionListener {
        fun onUserClick(commentId: Int, openid: String, nickname: String)
        fun onPraiseClick(position: Int, textView: TextView, imageView: ImageView)
        fun onDeleteClick(position: Int)
    }

    /**
     * Colors the nickname plus the colon after it, e.g. nickname "Bo" and comment "hi" give
     * "Bo:hi" with indices 0 to 3 colored, then hands the text to EmojiReplaceUtil, which puts it
     * on the view.
     */
    fun setReplySpan(comment: String, nickname: String, view: TextView, context: Context) {

        val total = "$nickname:$comment"
        val spannableString = SpannableString(total)

        //着色span
        val spanWhite = ForegroundColorSpan(ContextCompat.getColor(context, R.color.appColor))
        //要着色的字符串的开始位置
        val start = 0
        //要着色的字符串的结尾位置
        val end = start + nickname.length + 1
        //设置文字颜色

        spannableString.setSpan(spanWhite, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        EmojiReplaceUtil.replaceEmoji(view, spannableString, 0.32f)
    }

    /**
     * Must run on every bind; position and subjectId are only captured by the click handler set up
     * below.
     */
    @SuppressLint("SetTextI18n")
    fun setData(item: TopicCommentBean.DataPage.Result, context: Context, actionListener: ActionListener?, position: Int, subjectId: String) {
        mBinding.isSelf = false
        mBinding.setItem(item)
        // A new three-column grid manager is set on each bind, before any adapter.
        mBinding.listView.layoutManager = GridLayoutManager(context, 3)
        if (item.picList.isNotEmpty()) {
            mBinding.listView.isVisible = true
            val splitArray = ArrayList<String>()
            // For example, "a.jpg,b.jpg" gives two grid cells.
            splitArray.addAll(item.picList.split(","))
            val adapter = GridImgSubAdapter(splitArray)
            mBinding.listView.adapter = adapter
        } else {
            mBinding.listView.isGone = true
        }

        //评论行数大于5 展示减少显示
        mBinding.commentText.maxLines = collapsedMaxLines

        // Waits on the main thread so the text is laid out before lineCount is read; more than
        // five lines shows the bottom bar, whose click (id 1) expands the text.
        GlobalScope.launch(Dispatchers.Main) {
            delay(300)
            mBinding.setBottomBarShown(mBinding.commentText.lineCount > 5)
        }



        //长按
        mBinding.bodyLayout.setOnLongClickListener {
            mBinding.isSelf = true
            true
        }
        //是否点过赞
        mBinding.likeCount.setTextColor(ContextCompat.getColor(context, if (item.praiseSelf) R.color.appColor else com.welvezo.youxiaofugdtyz01.R.color._8A8A8F))
        if (item.praiseSelf) {
            mBinding.agreeIcon.setImageResource(com.welvezo.youxiaofugdtyz01.R.drawable.iv_agree_choice)
        } else {
            mBinding.agreeIcon.setImageResource(com.welvezo.youxiaofugdtyz01.R.drawable.iv_agree)
        }

        //回复数大于2 显示回复总数
        mBinding.setTopVisible(item.replyNum.toInt() > 2)
        mBinding.topText.text = "共${(item.replyNum)}条回复>"
        // Only the first two replies are rendered; type 1 is shown as "nickname:comment", type 2
        // as a reply to another user built by setReplyHtml, and any other type leaves that text
        // view unchanged.
        for(i in 0 until  item.replyList.size){
            if (i  == 0){
                //第一条
                if (item.replyList[i].replyType == 1) {
                    setReplySpan(item.replyList[i].comment, item.replyList[i].nickname,mBinding.tvReplay1,context)

                } else if (item.replyList[i].replyType == 2) {
                    setReplyHtml(
                            item.replyList[i].replyNickname,
                            item.replyList[i].comment,
                            item.replyList[i].nickname,
                            mBinding.tvReplay1
                    )
                }
                setPicList(item.replyList[i].picList,mBinding.firstImages)
            }else if(i == 1){
                //第二条
                if (item.replyList[i].replyType == 1) {
                    setReplySpan(item.replyList[i].comment, item.replyList[i].nickname,mBinding.tvReplay2,context)

                } else if (item.replyList[i].replyType == 2) {
                    setReplyHtml(
                            item.replyList[i].replyNickname,
                            item.replyList[i].comment,
                            item.replyList[i].nickname,
                            mBinding.tvReplay2
                    )
                }
                setPicList(item.replyList[i].picList,mBinding.secondImages)
            }

        }


        //点击事件
        mBinding.setClickListener(object : ClickHandler {
            override fun onClick(viewId: Int) {
                // After a long press, any click other than id 0 just clears isSelf and is
                // otherwise ignored; id 0 still goes through.
                if (mBinding.isSelf && viewId != 0) {
                    mBinding.isSelf = false
                    return
                }
                when (viewId) {
                    0 -> {
                        //点击条目
                        actionListener?.onDeleteClick(position)
                    }
                    1 -> {
                        //展开
                        mBinding.commentText.maxLines = Integer.MAX_VALUE
                        mBinding.setBottomBarShown(false)
                    }
                    2 -> {
                        //回复
                        MessageReplayActivity.launchFromMessage(context, item.commentId,subjectId, item.openid)

                    }
                    3 -> {
                        //点赞
                        actionListener?.onPraiseClick(position, mBinding.likeCount, mBinding.agreeIcon)

                    }
                    // Ids 4 and 5 both open the commenter's personal page and then notify the
                    // listener.
                    4, 5 -> {
                        //进入个人主页
                        PersonalCenterActivity.launch(context, item.openid)
                        actionListener?.onUserClick(item.commentId, item.openid, item.nickname)
                    }
                }
            }
        })
    }

    /**
     * Shows a reply's images in a three-column grid, or hides the view when the list string is
     * empty.
     */
    fun setPicList(picList:String,view:RecyclerView) {
        if(StringUtils.isEmpty(picList)){
            view.isGone = true
            return
        }

        val firstList = picList.split(",")
        val strList = ArrayList<String>()
        strList.addAll(firstList)
        if (strList.isNotEmpty()) {
            view.isVisible = true
            val firstAdapter = GridImgSubAdapter(strList)
            view.layoutManager = GridLayoutManager( view.context, 3)
            view.adapter = firstAdapter
        } else {
            view.isGone = true
        }
    }

    /**
     * User text is HTML-escaped so markup in names or comments shows literally and cannot break
     * the font tags, e.g. "a<b" becomes "a&lt;b".
     */
    fun setReplyHtml(replyNickname: String, comment: String, nickname: String, textView: TextView) {
        // The output reads, e.g., "Bo回复@Al:hi" with both names in the app color.
        textView.text = Html.fromHtml(
                "<font color='" + ColorUtil2.getColorValue(R.color.appColor) + "'>"
                        + TextUtils.htmlEncode(nickname) + "</font>回复<font color='"
                        + ColorUtil2.getColorValue(R.color.appColor) + "'>@"
                        + TextUtils.htmlEncode(replyNickname) + ":</font>"
                        + TextUtils.htmlEncode(comment))
    }

}
