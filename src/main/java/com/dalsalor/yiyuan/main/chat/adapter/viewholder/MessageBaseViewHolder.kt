/*
 * Binds one chat message row whose layout is either the left user-info binding or the right one,
 * and routes each accessor and setter to the matching views of whichever binding the holder wraps.
 * bind() sets the order: it starts an asynchronous user-info fetch, lets subclasses fill content
 * and extras, renders the time, recall and user section, applies sender-only controls on the right
 * layout, flushes pending data binding, then runs the tail hook and sets padding. The user section
 * is skipped until UserInfoFetchCallback turns the account's profile and extension map into a
 * MessageUserBean. It then hands the bean to applyUserBean, which renders the user section again
 * only if the holder still shows the same message. userBean and boundMessage are the state shared
 * between the synchronous bind path and that callback.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseExpandFun
import com.dalsalor.yiyuan.bean.chart.MessageUserBean
import com.dalsalor.yiyuan.bean.chart.TeamMemberExtension
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.GameInfoAttachment
import com.dalsalor.yiyuan.databinding.NimItemUserinfoLeftBinding
import com.dalsalor.yiyuan.databinding.NimItemUserinfoRightBinding
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.welvezo.youxiaofugdtyz01.R
import app.common.core.im.team.TeamMemberInfo
import app.core.common.chat.room.listener.helper.MessageMenuHelper
import common.core.app.chat.helper.circle.MedalTitleAdapter
import qsch.qtech.qtech.user.ParseUtils
import qsch.qtech.qtech.user.StringUtils2
import cloud.talrolor.common.user.ext.ColorUtil2

/**
 * 基类
 * 每行显示一个时间、昵称、内容、状态。
 */
abstract class MessageBaseViewHolder<V : ViewBinding>(val messageBinding: V) : BaseViewHolder(messageBinding) {
    /**
     * Null from the start of each fetchUserInfo until a callback delivers a bean; bindUserInfo,
     * bindReplyView and setReplyVisible skip their user-dependent work while it is null.
     */
    private var userBean: MessageUserBean? = null
    /**
     * Last message passed to fetchUserInfo; applyUserBean compares its uuid with the callback's
     * message so a result for an earlier, recycled binding is dropped.
     */
    private var boundMessage: IMMessage? = null

    /**
     * Built on first access and reused afterwards; left layouts get the white rounded shape and
     * every other binding gets the right content background, and a missing resource throws on that
     * first access because of the non-null assertion.
     */
    private val defaultDrawableCache: Drawable by lazy {
        val context: Context = messageBinding.root.context
        if (messageBinding is NimItemUserinfoLeftBinding) {
            ContextCompat.getDrawable(context, R.drawable.nim_shape_white_r10)!!
        } else {
            ContextCompat.getDrawable(context, R.drawable.nim_right_content_bg_r10)!!
        }
    }

    /**
     * The callback stores its result on this holder and renders the user section again, as long as
     * the holder is still bound to the same message. bind() calls bindUserInfo right after this;
     * until the callback fires, userBean is null and the user section is skipped.
     */
    fun fetchUserInfo(item: IMMessage) {
        // Recorded before the fetch starts so that a callback completing immediately already
        // passes the uuid check in applyUserBean.
        boundMessage = item
        // Cleared so a recycled holder does not show the previous sender's name, badges or bubble
        // colour while the new fetch is pending.
        userBean = null
        val teamMember = getTeamMember(item)
        // No team member, or a member without a type, gives memberType 0.
        val memberType = teamMember?.type?.value ?: 0

        // The callback carries memberType, the team member, this holder and the message, so it can
        // build the bean and route it back without reading this holder's fields.
        ReceiverUtil.getInstance().fetchUserInfo(item.fromAccount,
            UserInfoFetchCallback(memberType, teamMember, this, item)
        )

    }

    fun isLeftLayout(): Boolean{
        return messageBinding is NimItemUserinfoLeftBinding
    }


    /**
     * Callers pass exactly one non-null binding; with both null nothing is drawn, and with
     * userBean null only the time and recall state are set.
     */
    fun bindUserInfo(left: NimItemUserinfoLeftBinding?, right: NimItemUserinfoRightBinding?, item: IMMessage) {
        if (left != null){
            left.root.visibility = View.VISIBLE
            //时间
            left.setGotoVisible(ReceiverUtil.getInstance().shouldShowTime(item))
            // The relative time text is written even when shouldShowTime hides it, so toggling
            // visibility later needs no rebind.
            left.gotoText.text = ReceiverUtil.getInstance().formatRelativeTime(item.getTime())
            //用户信息
            if (userBean != null) {
                // The manager badge shows only when the bean's idaType equals the Manager member
                // type value.
                left.setManagerVisible(userBean!!.idaType == TeamMemberType.Manager.value)
                left.user = userBean
                MedalTitleAdapter.bindTitles(left.olLabelTag, userBean!!.accId, userBean!!.labelList, 1)
                MedalTitleAdapter.bindMedals(left.rvMedalList, userBean!!.accId, userBean!!.medalList, 1)
            }

            //撤回
            left.setRecallable(MessageMenuHelper.canRecall(item))
        }

        if (right != null){
            right.rootLayout.visibility = View.VISIBLE
            //时间
            right.setIsGotoVisible(ReceiverUtil.getInstance().shouldShowTime(item))
            right.gotoText.text = ReceiverUtil.getInstance().formatRelativeTime(item.getTime())
            //用户信息
            if (userBean != null) {
                right.setIsManagerVisible(userBean!!.idaType == TeamMemberType.Manager.value)
                right.setUser(userBean)
                MedalTitleAdapter.bindTitles(right.labelTagLayout, userBean!!.accId, userBean!!.labelList, 1)
                MedalTitleAdapter.bindMedals(right.medalListLayout, userBean!!.accId, userBean!!.medalList, 1)
            }
        }

    }

    /**
     * 头像容器
     */
    fun getAvatarContainer(): ViewGroup? {
        // Like the other view accessors below, returns null for a binding that is neither the left
        // nor the right type.
        return when (messageBinding) {
            is NimItemUserinfoLeftBinding -> messageBinding.leftContainerHorn
            is NimItemUserinfoRightBinding -> messageBinding.rightContainerHorn
            else -> null
        }
    }

    /**
     * 用户名
     */
    fun getNameView(): TextView? {
        return when (messageBinding) {
            is NimItemUserinfoLeftBinding -> messageBinding.nickNameText
            is NimItemUserinfoRightBinding -> messageBinding.nickNameText
            else -> null
        }
    }



    fun setHighlight(isHighlight: Boolean) {
        when (messageBinding) {
            is NimItemUserinfoLeftBinding -> messageBinding.setHighlight(isHighlight)
            is NimItemUserinfoRightBinding -> messageBinding.setHighlight(isHighlight)
        }
    }

    /**
     * 发送状态
     */
    fun getStatusView(): ImageView? {
        // Only the right layout has a send-status image, so left layouts always get null.
        return when (messageBinding) {
            is NimItemUserinfoRightBinding -> messageBinding.tagImage
            else -> null
        }
    }


    /**
     * 收到消息初始化
     */
    abstract fun onBindContent(item: IMMessage, view: Context)

    /**
     * 内容内边距
     */
    fun getContentPadding() : Int {
        // Every holder gets the same dimension; setReplyVisible and bind both use it when padding
        // is enabled.
        return ColorUtil2.getDimenPixelSize(R.dimen.im_content_padding)
    }
    /**
     * Runs in bind after onBindContent and before the user section is rendered.
     */
    open fun onBindExtra(message: IMMessage, context: Context) {}
    /**
     * Runs after pending bindings are executed, once in bind and again each time applyUserBean
     * accepts a bean, so an override may run twice for one bind.
     */
    open fun onBindTail(message: IMMessage, context: Context) {}

    /**
     * Subclasses return false to drop the content padding to 0 whenever no reply is visible.
     */
    open fun needsPadding(): Boolean = true
    /**
     * 填充内容宽度
     */
    fun fillContentWidth() {
        when (messageBinding) {
            is NimItemUserinfoLeftBinding -> {
                // The left layout widens both the group container and the content frame, while the
                // right layout widens the manager frame and the content layout.
                with(BaseExpandFun) { messageBinding.llGroupContentLeft.setViewWidth(-1) }
                getContentFrame()?.let { with(BaseExpandFun) { it.setViewWidth(-1) } }
            }
            is NimItemUserinfoRightBinding -> {
                with(BaseExpandFun) { messageBinding.contentManagerFrame.setViewWidth(-1) }
                with(BaseExpandFun) { messageBinding.contentRightLayout.setViewWidth(-1) }
            }
        }
    }

    private fun applyUserBean(bean: MessageUserBean?, message: IMMessage) {
        // If the holder has been rebound to another message, or fetchUserInfo never ran, the bean
        // is discarded and nothing is redrawn.
        if (boundMessage?.uuid != message.uuid) return
        userBean = bean
        when (messageBinding) {
            is NimItemUserinfoLeftBinding -> bindUserInfo(messageBinding, null, message)
            is NimItemUserinfoRightBinding -> bindUserInfo(null, messageBinding, message)
        }
        (messageBinding as? ViewDataBinding)?.executePendingBindings()
        onBindTail(message, messageBinding.root.context)
    }

    /**
     * 设置气泡状态
     */
    fun setBubbleState(isDelivered: Boolean) {
        when (messageBinding) {
            is NimItemUserinfoLeftBinding -> messageBinding.setManagerVisible(isDelivered)
            is NimItemUserinfoRightBinding -> messageBinding.setIsManagerVisible(isDelivered)
        }
    }

    /**
     * 获取气泡容器
     */
    fun getBubbleContainer(): ViewGroup? {
        return when (messageBinding) {
            is NimItemUserinfoLeftBinding -> messageBinding.llHeadImgLeft
            is NimItemUserinfoRightBinding -> messageBinding.managerFrame
            else -> null
        }
    }

    /**
     * 绑定回复内容区域。
     */
    fun bindReplyView(message: IMMessage) {
        // For both layouts, the reply space first gets the own-message or other-message colour
        // from setReplySpaceColor, then the user's bubbleFontColor, when present, overrides it.
        when (messageBinding) {
            is NimItemUserinfoLeftBinding -> {
                val replySpace = messageBinding.viewReplaySpace
                setReplySpaceColor(replySpace, message)

                //回复区域颜色
                userBean?.apply {
                    bubbleFontColor?.let {
                        messageBinding.viewReplaySpace.setBackgroundColor(it.toInt())
                    }
                }
            }

            is NimItemUserinfoRightBinding -> {
                val replySpace = messageBinding.viewReplaySpace
                setReplySpaceColor(replySpace, message)

                //回复区域颜色
                userBean?.apply {
                    bubbleFontColor?.let {
                        messageBinding.viewReplaySpace.setBackgroundColor(it.toInt())
                    }
                }
            }
        }
    }

    /**
     * 设置回复区域颜色，区分自己消息和他人消息。
     * @param replySpace 回复区域的View
     * @param message 当前消息
     */
    fun setReplySpaceColor(replySpace: View, message: IMMessage) {
        // Own messages normally use the right reply colour, but own messages carrying a community
        // vote or a game attachment fall back to the same colour used for other people's messages.
        if (ReceiverUtil.getInstance().isSelfMessage(message)) {
            val attachment = message.attachment
            val communityAttachment =
                if (attachment is CommunityAttachment) attachment else null
            if (communityAttachment?.voteInfo != null || message.attachment is GameInfoAttachment) {
                replySpace.setBackgroundColor(
                    ColorUtil2.getColorValue(R.color.reply_content_space)
                )
                return
            }
            replySpace.setBackgroundColor(
                ColorUtil2.getColorValue(R.color.nim_right_reply_space)
            )
        } else {
            replySpace.setBackgroundColor(
                ColorUtil2.getColorValue(R.color.reply_content_space)
            )
        }
    }

    /**
     * 获取成员信息
     */
    fun getTeamMember(item: IMMessage): TeamMemberInfo? {
        // Looks the sender up by session id, sender account and session type value; a null result
        // leads to memberType 0 in fetchUserInfo.
        return ReceiverUtil.getInstance().getTeamMember(item.sessionId, item.fromAccount, item.sessionType.value)
    }



    /**
     * 获取内容容器
     */
    val contentContainer: ViewGroup?
        get() = when (messageBinding) {
            is NimItemUserinfoLeftBinding -> messageBinding.llContentLeft
            is NimItemUserinfoRightBinding -> messageBinding.contentRightLayout
            else -> null
        }

    /**
     * 消息主体（头像、昵称与内容整体）
     */
    fun getMainContainer(): ViewGroup? {
        return when (messageBinding) {
            is NimItemUserinfoLeftBinding -> messageBinding.llContent
            is NimItemUserinfoRightBinding -> messageBinding.ownMessageLayout
            else -> null
        }
    }

    /**
     * 获取气泡框
     */
    fun getContentFrame(): ViewGroup? {
        return when (messageBinding) {
            is NimItemUserinfoLeftBinding -> messageBinding.flContentLeft
            is NimItemUserinfoRightBinding -> messageBinding.contentRightFrame
            else -> null
        }
    }

    /**
     * 设置内边距
     */
    fun setContentPadding(padding: Int) {
        when (messageBinding) {
            is NimItemUserinfoLeftBinding -> {
                val container = messageBinding.llContentLeft
                container.setPadding(padding, padding, padding, padding)
            }
            is NimItemUserinfoRightBinding -> {
                val container = messageBinding.contentRightLayout
                container.setPadding(padding, padding, padding, padding)
            }
        }
    }

    /**
     * 获取默认资源
     */
    fun getDefaultDrawable() : Drawable{
        return defaultDrawableCache
    }

    fun setUserBean(userBean: MessageUserBean?) {
        this.userBean = userBean
    }

    fun getUserBean(): MessageUserBean? {
        return userBean
    }

    /**
     * 扩展，用于表情包后，显示表情包图片
     */
    fun getEmojiContainer(): FrameLayout? {
        return when (messageBinding) {
            is NimItemUserinfoLeftBinding -> messageBinding.flReplyEmoji
            is NimItemUserinfoRightBinding -> messageBinding.replyEmojiFrame
            else -> null
        }
    }

    /**
     * 设置回复区域可见性
     */
    fun setReplyVisible(isVisible: Boolean) {
        // A visible reply always gets the content padding; a hidden reply gets it only if
        // needsPadding is true, so a hidden reply with needsPadding false gives padding 0.
        val padding = if (isVisible || needsPadding()) {
            getContentPadding()
        } else {
            0
        }

        when (messageBinding) {
            is NimItemUserinfoLeftBinding -> {
                messageBinding.viewReplaySpace.visibility = if (isVisible) View.VISIBLE else View.GONE
                messageBinding.flReplyEmoji.visibility = if (isVisible) View.VISIBLE else View.GONE
                //消息区域
                userBean?.apply {
                if (bubbleFontColor != null) {
                    messageBinding.viewReplaySpace.setBackgroundColor(bubbleFontColor!!.toInt())
                }
            }
            }

            is NimItemUserinfoRightBinding-> {
                messageBinding.viewReplaySpace.visibility = if (isVisible) View.VISIBLE else View.GONE
                messageBinding.replyEmojiFrame.visibility = if (isVisible) View.VISIBLE else View.GONE
                //消息区域
                userBean?.apply {
                if (bubbleFontColor != null) {
                    messageBinding.viewReplaySpace.setBackgroundColor(bubbleFontColor!!.toInt())
                }
            }
            }
        }

        // Applied last so the chosen padding lands on the content container of whichever layout is
        // bound.
        setContentPadding(padding)
    }

    /**
     * 绑定基础数据
     */
    fun bind(
        message: IMMessage,
        topicNotificationList: ArrayList<String>,
        context: Context,
    ){
        //用户信息
        fetchUserInfo(message)

        //内容
        onBindContent(message, context)
        // Runs before the user section is bound, so it cannot rely on userBean, which
        // fetchUserInfo has just cleared unless the callback already completed.
        onBindExtra(message, context)

        // At this point userBean holds a bean only if the fetch completed synchronously; otherwise
        // the user section stays empty until applyUserBean redraws it.
        when (messageBinding) {
            is NimItemUserinfoLeftBinding -> {
                //用户信息
                bindUserInfo(messageBinding, null, message)
            }
            is NimItemUserinfoRightBinding -> {
                //用户信息
                bindUserInfo(null, messageBinding, message)

                //特殊处理发送者消息
                updateRightControls(messageBinding, topicNotificationList, message)
            }
        }
        // 回答数写在昵称处：用户信息先绑定完，再写尾部
        (messageBinding as? ViewDataBinding)?.executePendingBindings()
        // The tail hook sees the user bindings already flushed by the line above.
        onBindTail(message, context)

        // Padding from bind depends only on needsPadding, replacing any value set earlier through
        // setContentPadding during content binding.
        setContentPadding(if (needsPadding()) getContentPadding() else 0)
    }

    /**
     * Only text messages get the tag and the own-message styling; any other type sets both flags
     * false.
     */
    fun updateRightControls(right: NimItemUserinfoRightBinding, topicNotificationList: ArrayList<String>, message: IMMessage) {
        right.setIsTagVisible(message.msgType === MsgTypeEnum.text)
        right.setIsOwnMessage(message.msgType === MsgTypeEnum.text)

        //置顶通知消息不显示标签
        if (message.msgType === MsgTypeEnum.text) {
            if (topicNotificationList.size > 0) {
                // A text message whose uuid appears in topicNotificationList keeps its own-message
                // styling but has its tag hidden.
                if (topicNotificationList.contains(message.uuid)) right.setIsTagVisible(false)
            }
        }
    }

    /**
     * 用户信息回调
     */
    class UserInfoFetchCallback(
        private val memberType: Int,
        private val teamMember: TeamMemberInfo?,
        private val holder: MessageBaseViewHolder<*>,
        private val message: IMMessage
    ) : ReceiverUtil.UserInfoCallback {
        /**
         * Builds the bean from the profile with empty defaults, then fills official image, avatar
         * frame, titles, medals and bubble colour from the extension map before handing it to the
         * holder.
         */
        override fun onUserInfoLoaded(userInfo: NimUserInfo) {
            // A null name becomes an empty nickname, while the raw name, possibly null, is passed
            // separately.
            val nickName = userInfo.name.orEmpty()
            // A null or empty avatar becomes an empty URL.
            val photoUrl = if (userInfo.avatar.isNullOrEmpty()) "" else userInfo.avatar
            val name = userInfo.name
            val account = userInfo.account

            val messageUserBean = MessageUserBean(
                nickName,
                photoUrl,
                memberType,
                "",
                null,
                "",
                name,
                false,
                account,
                null,
                teamMember?.let { TeamMemberExtension.create(it) },
                null
            )
            //扩展属性 type:为0表示普通用户
            val extensionMap = userInfo.extensionMap
            // Without an extension map the bean keeps its constructor defaults: no frame, titles,
            // medals or bubble colour.
            if (extensionMap != null) {
                // A missing or zero "type" gives an empty officialImg.
                messageUserBean.officialImg = if ((extensionMap["type"]?.let { ParseUtils.toIntOrZero(it) } ?: 0) != 0) extensionMap["image"]?.toString().orEmpty() else ""

                //头像框
                val frameImg = extensionMap["frameImg"]
                val valEndTime = extensionMap["valEndTime"]
                // The avatar frame needs a non-empty frameImg and a non-blank valEndTime; either
                // missing leaves frameImg unset.
                if (frameImg != null && frameImg.toString().isNotEmpty() && valEndTime != null && !valEndTime.toString().isBlank()) {

                    // valEndTime is in seconds and is scaled to milliseconds to compare with
                    // currentTimeMillis, e.g. 1700000000 becomes 1700000000000. A value that
                    // cannot be parsed counts as zero.
                    val time = ParseUtils.toLongOrZero(valEndTime) * 1000L
                    // An unparseable end time becomes 0, which is never later than the current
                    // time, so no frame is set.
                    if (time > System.currentTimeMillis()) {
                        // The frame value is appended to a fixed image path.
                        messageUserBean.frameImg = "https://static.example/app/images/auto_increment/$frameImg"
                    }
                }
                //称号
                MedalTitleAdapter.parseTitleList(extensionMap)?.let {
                    // A null parse result leaves the constructor's default title list in place;
                    // the medal list below follows the same rule.
                    messageUserBean.labelList = it
                }

                //解析勋章
                MedalTitleAdapter.parseMedalList(extensionMap)?.let {
                    messageUserBean.medalList = it
                }

                //气泡相关属性
                try {
                    // Bubble colours apply only to text messages, so other message types keep
                    // bubbleFontColor unset.
                    if (message!!.getMsgType() === MsgTypeEnum.text) {
                        val bubbleFontColor = extensionMap["bubbleFontColor"] //气泡的文字颜色
                        val bubbleTimeType = extensionMap["bubbleTimeType"]
                        //气泡的框
                        val bubbleFrameImg = extensionMap["bubbleFrameImg"]
                        val bubbleValEndTime =
                            extensionMap["bubbleValEndTime"] //气泡完成时间
                        //气泡资源
                        if (bubbleFrameImg != null) {
                            // Requires bubbleFrameImg, bubbleTimeType and bubbleValEndTime all
                            // present and a non-empty frame string before the expiry test.
                            if (bubbleTimeType != null) {
                                // The colour is applied when the time type parses to 2, whatever
                                // the end time, or when the end time in seconds times 1000 is not
                                // before now; for example, type 1 with an end time already passed
                                // is skipped. A missing bubbleFontColor becomes the text "null",
                                // which Color.parseColor rejects, and the catch below swallows
                                // that error, leaving no colour.
                                if (bubbleValEndTime != null && StringUtils2.isNotEmpty(
                                        bubbleFrameImg.toString()
                                    )
                                ) {
                                    //未过期气泡资源
                                    if (ParseUtils.toIntOrZero(bubbleTimeType) == 2 || ParseUtils.toLongOrZero(
                                            bubbleValEndTime
                                        ) * 1000 >= System.currentTimeMillis()
                                    ) {
                                        //字体设置文字颜色
                                        messageUserBean.bubbleFontColor =
                                            Color.parseColor(bubbleFontColor.toString() + "")
                                    }
                                }
                            }
                        }
                    }
                } catch (ignored: Exception) {
                }
            }

            // The holder checks the message uuid itself, so this callback does not need to know
            // whether the holder was rebound.
            holder.applyUserBean(messageUserBean, message)
        }

        override fun onLoadFailed() {
            // A failed load still renders a user section, using placeholder data instead of
            // leaving it empty.
            applyFallbackUser()
        }

        fun applyFallbackUser() {
            val noUserInfoText = BTApp.getContext().getString(R.string.string_no_userinfo)
            val teamMemberExtension = teamMember?.let { TeamMemberExtension.create(it) }
            // The placeholder bean uses the localized no-user-info text as nickname, an empty
            // avatar and account, and the same memberType and team extension as a loaded profile
            // would.
            holder.applyUserBean(MessageUserBean(noUserInfoText, "", memberType, "", null, null,"", false ,"" ,null, teamMemberExtension, null), message)
        }
    }
}
