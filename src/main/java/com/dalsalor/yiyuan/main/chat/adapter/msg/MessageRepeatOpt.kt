/*
 * Fills in the extra parts of a chat bubble: a decorated frame taken from the sender's user info,
 * a topic-reply block with one or two levels, and a quoted-reply strip. The child views are
 * inflated into the holder's bubble container once and found again by string tags on later binds,
 * so a recycled holder reuses them. A single shared instance comes from getInstance and holds only
 * constant tag strings. Frame styling arrives later through a ReceiverUtil callback, and
 * resetBubble restores the default look whenever the data is missing or expired.
 */
package com.dalsalor.yiyuan.main.chat.adapter.msg

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalsalor.common.view.RoundImageView
import com.dalsalor.yiyuan.base.BaseExpandFun
import com.dalsalor.yiyuan.bean.chart.ReplayBean
import com.dalsalor.yiyuan.bean.message.TopicReplyBean
import com.dalsalor.yiyuan.databinding.LayoutTopicReplayItemBinding
import com.dalsalor.yiyuan.databinding.NimReplayTextItemBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.MessageBaseViewHolder
import com.dalsalor.yiyuan.main.chat.helper.BubbleHelper
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.chat.model.helper.QuestionHelper
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.bumptech.glide.Glide
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.welvezo.youxiaofugdtyz01.R
import kotlin.LazyThreadSafetyMode
import app.core.common.callback.StringIntCallback
import qsch.qtech.qtech.user.AppManager
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.qtech.user.Logger2
import qsch.qtech.qtech.user.ParseUtils
import qsch.qtech.qtech.user.StringUtils2
import cloud.talrolor.common.user.ext.ColorUtil2

class MessageRepeatOpt {
    /**
     * 回复消息的图标与文本tag
     */
    private val normalMsgIconName: String = "normal_msg_icon"
    private val normalMsgName: String = "normal_msg"

    /**
     * 话题回复
     */
    private val firstReplayRootTag: String = "firstReplayRoot"          // 一级回复根布局
    private val firstFloorContentTag: String = "firstFloorContent"      // 第一层回复内容
    private val secondReplyRootTag: String = "secondReplyRoot"        // 二级回复根布局
    private val secondFloorImageTag: String = "secondFloorImage"       // 第二层回复图片
    private val secondFloorContentTag: String = "secondFloorContent"     // 第二层回复内容
    /**
     * bindTopicReply looks up these tags with findViewWithTag. They must stay distinct from each
     * other and from the reply-strip tags, or a lookup could return the wrong view or fail its
     * cast.
     */
    private val goToTopicIconTag: String = "goToTopicIconName"           // 跳转话题详情图标
    /*
    * 初始化
    * */
    companion object {
        /**
         * The instance is created under a lock on the first getInstance call, so first calls made
         * at the same time still share one object.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MessageRepeatOpt()
        }
        fun getInstance() = instanceLazy.value
    }

    /**
     * Restores the holder's default background, 13dp padding on every side and the default dark
     * text colour. It runs whenever a decorated frame cannot be applied.
     */
    private fun resetBubble(context: Context, view: View, textView: TextView, holder: MessageBaseViewHolder<*>) {
        view.background = holder.getDefaultDrawable()
        val padding = DensityUtils.dp2px(context, 13)
        view.setPadding(padding, padding, padding, padding)
        textView.setTextColor(ContextCompat.getColor(context, com.game.sdk.R.color.color_333333))
    }

    /**
     * 问题消息以uuid作为tag，其余消息tag为1
     */
    fun setMessageTag(message: IMMessage, view: View) {
        // A question message gets its own uuid as its tag, and every other message shares the
        // Integer tag 1.
        if (QuestionHelper.getInstance().isQuestionMessage(message))
            view.setTag(message.uuid)
        else view.setTag(1)
    }

    /**
     * 装扮气泡适配
     */
    fun applyUserBubble(message: IMMessage, context: Context, view: View, textView: TextView, baseHolder: MessageBaseViewHolder<*>) {
        // All styling happens inside the callback. If loading fails, onLoadFailed does nothing, so
        // the view keeps whatever look it already had.
        ReceiverUtil.getInstance().fetchUserInfo(message.fromAccount,
            object : ReceiverUtil.UserInfoCallback {
                override fun onUserInfoLoaded(userInfo: NimUserInfo) {
                    val extensionMap = userInfo.extensionMap
                    if (extensionMap == null) {
                        resetBubble(context, view, textView, baseHolder)
                        return
                    }
                    // These four values come from the sender's extension map. If the frame image,
                    // type or end time is missing, or the image name is blank, the default bubble
                    // is used.
                    val imageUrl = extensionMap.get("bubbleFrameImg")
                    val status = extensionMap.get("bubbleTimeType")
                    val deadline = extensionMap.get("bubbleValEndTime")
                    val bubbleTextColor = extensionMap.get("bubbleFontColor")
                    Logger2.log("img_url bubbleFrameImg", " --> $imageUrl")
                    if (Logger2.isLogEnabled()) {
                        Logger2.info("BubbleHelper", "BubbleHelper 11  $imageUrl  $status $deadline  $bubbleTextColor")
                    }
                    /*
                    * 判断绑定的装扮是否是过期的
                    * bubbleTimeType 为 2 时永久使用
                    * */
                    if (imageUrl == null || status == null || deadline == null || imageUrl.toString().isBlank()) {
                        resetBubble(context, view, textView, baseHolder)
                        return
                    }
                    // The frame applies when the type is 2 (permanent) or when the end time in
                    // seconds, times 1000, is not earlier than now in milliseconds. For example, a
                    // deadline of 100 becomes 100000 ms, which has already passed. Values that
                    // cannot be parsed become 0, so a bad deadline counts as expired unless the
                    // type is 2.
                    if (ParseUtils.toIntOrZero(status) == 2 || (ParseUtils.toLongOrZero(deadline) * 1000) >= System.currentTimeMillis()) {
                        try {
                            // If the colour is null, the template turns it into the text "null",
                            // which fails to parse. The catch then uses the default colour and
                            // leaves isDressBubble unchanged.
                            val color = Color.parseColor("$bubbleTextColor")
                            textView.setTextColor(color)
                            baseHolder.getUserBean()?.isDressBubble = true
                        } catch (er: Exception) {
                            textView.setTextColor(ContextCompat.getColor(context, com.game.sdk.R.color.color_333333))
                        }
                        // The image name from the map is appended to a fixed base path to form the
                        // frame URL.
                        val bubbleName = "https://cdn.example/app/images/auto_increment/${imageUrl}"
                        BubbleHelper.setupBubble(view, bubbleName, baseHolder.getDefaultDrawable())
                    } else resetBubble(context, view, textView, baseHolder)
                }

                override fun onLoadFailed() {

                }

            })
    }


    fun bindTopicReply(
        context: Context,
        bean: TopicReplyBean,
        show: Boolean,
        baseHolder: MessageBaseViewHolder<*>,
        listener: StringIntCallback
    ) {
        try {
            baseHolder.setBubbleState(true)
            val container = baseHolder.getBubbleContainer() ?: return
            container.apply {
                with(BaseExpandFun) { container.setViewHeight(-1) }
            }
            // 查找已有的View
            var _firstReplayRoot = container.findViewWithTag<View>(firstReplayRootTag) as LinearLayout?
            var _firstFloorContent = container.findViewWithTag<View>(firstFloorContentTag) as TextView?
            var _secondReplyRoot = container.findViewWithTag<View>(secondReplyRootTag) as LinearLayout?
            var _secondFloorImage: ImageView? = container.findViewWithTag<View>(secondFloorImageTag) as RoundImageView?
            var _secondFloorContent = container.findViewWithTag<View>(secondFloorContentTag) as TextView?
            var _goToTopicIconTag = container.findViewWithTag<View>(goToTopicIconTag) as ImageView?
            /*
            * 判断是否需要重新创建控件
            * */
            if (_firstFloorContent == null || _secondReplyRoot == null || _secondFloorImage == null || _secondFloorContent == null) {
                // The views are rebuilt when any of the four content views is missing. The
                // container is cleared first so children of another layout do not remain, then the
                // layout is inflated attached to it.
                container.removeAllViews()
                val binding = LayoutTopicReplayItemBinding.inflate(LayoutInflater.from(context), container, true)
                /*
                * 第一层回复
                * */
                _firstReplayRoot = binding.firstReplayRoot
                // Each view is tagged as it is captured, so the next bind finds it and skips
                // inflation.
                binding.firstReplayRoot.tag = firstReplayRootTag
                _firstFloorContent = binding.firstFloorContent
                binding.firstFloorContent.tag = firstFloorContentTag
                /*
                * 图片回复
                * */
                _secondReplyRoot = binding.secondReplyRoot
                _secondReplyRoot.tag = secondReplyRootTag
                _secondFloorImage = binding.secondFloorImage
                binding.secondFloorImage.tag = secondFloorImageTag
                /*
                * 第二层回复
                * */
                _secondFloorContent = binding.secondFloorContent
                binding.secondFloorContent.tag = secondFloorContentTag
                _goToTopicIconTag = binding.goToTopicIcon
                _goToTopicIconTag.tag = goToTopicIconTag
            }
            /**
             * 第一次回复
             */
            _firstFloorContent.text = EmojiReplaceUtil.replaceEmoji(SpannableString(bean.extDesc))
            /**
             * 第二次到第N
             * 楼回复
             */
            if (TextUtils.isEmpty(bean.ext2Desc)) {
                // With no second-level text, the second block is hidden and the first level keeps
                // the darker colour. When a second level exists, the first level is greyed
                // instead.
                _secondReplyRoot.visibility = View.GONE
                _firstFloorContent.setTextColor(
                    ColorUtil2.getColorValue(
                        R.color.color_FF333333
                    )
                )
            } else {
                _firstFloorContent.setTextColor(
                    ColorUtil2.getColorValue(
                        R.color.color_FF8A8A8F
                    )
                )
                _secondReplyRoot.visibility = View.VISIBLE
                // The second-level image is shown only when ext2Img is non-empty.
                if (TextUtils.isEmpty(bean.ext2Img)) {
                    _secondFloorImage.visibility = View.GONE
                } else {
                    _secondFloorImage.visibility = View.VISIBLE
                    Glide.with(context).load(bean.ext2Img).into(_secondFloorImage)
                }
                // When show is true, the reply is written as "nickname：text" along with its image.
                // Otherwise only the text is shown and the image is hidden even if it was just
                // loaded.
                if (show) {
                    _secondFloorContent.text = EmojiReplaceUtil.replaceEmoji(SpannableString(formatExt2Reply(bean)))
                } else {
                    _secondFloorImage.visibility = View.GONE
                    _secondFloorContent.text = EmojiReplaceUtil.replaceEmoji(SpannableString(bean.ext2Desc))
                }
            }

            // 点击事件
            _firstReplayRoot!!.setOnClickListener {
                // The listener receives the topic URL, with 1 for a tap on the first block and 2
                // for a tap on the second.
                listener.onStringInt(bean.extUrl, 1)
            }

            _secondReplyRoot.setOnClickListener {
                listener.onStringInt(bean.extUrl, 2)
            }

            // setOnClickListener turns clickable on, so isClickable has to be set after it. With
            // show false, neither block reacts to taps and the jump icon is hidden.
            _firstReplayRoot.isClickable = show
            _secondReplyRoot.isClickable = show
            if (show) _goToTopicIconTag!!.visibility = View.VISIBLE else _goToTopicIconTag!!.visibility = View.GONE
        } catch (e: Exception) {
            // Any error is printed and then dropped, so a failed bind leaves the container exactly
            // as far as it had got.
            e.printStackTrace()
        }
    }


    /*
    * 动态添加回复
    * */
    fun bindReplay(context: Context, replayBean: ReplayBean, baseHolder: MessageBaseViewHolder<*>) {
        // The bubble state follows whether a reply exists. With no reply, nothing else in this
        // method runs.
        baseHolder.setBubbleState(replayBean.haveReplay())
        if (replayBean.haveReplay()) {
            val container = baseHolder.getBubbleContainer() ?: return
            var icon: ImageView? = container.findViewWithTag<View>(normalMsgIconName) as RoundImageView?
            var text = container.findViewWithTag<View>(normalMsgName) as TextView?
            if (icon == null || text == null) {
                // 首次加载
                NimReplayTextItemBinding.inflate(LayoutInflater.from(context), container).apply {
                    // Inflating with the container as parent attaches the views. The apply blocks
                    // store them in the outer locals and tag them for later lookups.
                    this.icon.apply {
                        icon = this
                        tag = normalMsgIconName
                    }
                    this.content.apply {
                        text = this
                        tag = normalMsgName
                    }
                }
            }

            // The reply text is built up front, but a withdrawn reply ignores it.
            val txt = formatReplayText(replayBean)
            // enterType 1 shows a fixed withdrawn notice and hides the icon.
            if (replayBean.enterType == 1) {
                text?.text = "消息已撤回"
                icon?.visibility = View.GONE
            } else {
                // Only text replies pass through emoji replacement. An image reply shows the
                // nickname followed by the [图片] marker.
                if (replayBean.isText)
                    text?.text = EmojiReplaceUtil.replaceEmoji(SpannableString(txt))
                else
                    text?.text = txt
                // The icon is loaded only when replayImgIcon is not an empty string.
                if (AppManager.isEmptyString(replayBean.replayImgIcon)) {
                    icon?.visibility = View.GONE
                } else {
                    icon?.visibility = View.VISIBLE
                    Glide.with(context).load(replayBean.replayImgIcon).into(icon!!)
                }
            }
        }
    }

    /**
     * 格式化回复文本
     * 二条回复 文字格式为 "星夜未眠："这游戏真棒"
     */
    private fun formatExt2Reply(bean:TopicReplyBean): String{
        // The nickname and the text are joined by a full-width colon. For example, nickname A and
        // text B give "A：B".
        return "${bean.ext2Nickname}：${bean.ext2Desc}"
    }

    private fun formatReplayText(bean: ReplayBean): String {
        // No separator is added here, so nickname "Tom" with content "hi" gives "Tomhi". Any
        // spacing has to come from the bean values.
        return if(bean.isText)
            "${bean.nickName}${bean.txtContent}"
        else
            "${bean.nickName}[图片]"

    }

}
