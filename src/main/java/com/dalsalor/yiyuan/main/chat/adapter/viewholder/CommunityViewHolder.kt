/*
 * Renders a topic/community chat message as a view holder built on MessageBaseViewHolder: it
 * inflates its own content layout into the base content container, and a horn badge into the
 * avatar container when there is one. onBindContent is the entry point. It reads the
 * CommunityAttachment on the IMMessage and sets the background, labels, horn and extension reply
 * data, then fills either the title/description/image block or the vote block. Taps go through
 * openLink, which records the click and then either dispatches on the attachment's link jump type
 * or opens a WebDialog. Successful vote calls write the new vote data back into the attachment and
 * post the message to NimVoteHelper's LiveData. updateLayoutPadding reads hasVote and paddingPx,
 * which onBindContent sets, so it should be called after a bind.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2
import app.core.common.callback.StringIntCallback
import qsch.qtech.qtech.case_.ui.ImageLoader
import qsch.qtech.qtech.user.AppManager
import qsch.qtech.qtech.user.DateUtils
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.qtech.user.TextLayoutUtils
import qsch.qtech.qtech.case_.ui.ActivityUtils
import cloud.talrolor.common.user.ext.DimenUtils
import cloud.talrolor.common.user.ext.ColorUtil2
import cloud.talrolor.common.user.ext.ViewExtensions
import com.alibaba.fastjson.JSON
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.report.ImMessageLinkReporter
import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean
import com.dalsalor.yiyuan.bean.message.TopicReplyBean
import com.dalsalor.yiyuan.databinding.ItemCommunityNimBinding
import com.dalsalor.yiyuan.databinding.LayoutTopicCommunityHornBinding
import com.dalsalor.yiyuan.dialog.CommentTwoOptionDialog
import com.dalsalor.yiyuan.dialog.WebDialog
import com.dalsalor.yiyuan.main.chat.activity.NimViewBigImageActivity
import com.dalsalor.yiyuan.main.chat.adapter.VoteInfoAdapter
import com.dalsalor.yiyuan.main.chat.adapter.msg.MessageRepeatOpt
import com.dalsalor.yiyuan.main.chat.helper.NimVoteHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.community.dialog.CommunityDetailDialog
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity
import com.dalsalor.yiyuan.main.home.fragment.MyFragment
import com.dalsalor.yiyuan.main.user.activity.XiaoHaoActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.GsonUtils
import com.google.gson.reflect.TypeToken
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.welvezo.youxiaofugdtyz01.R
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * 话题社区社区消息
 */
class CommunityViewHolder<V : ViewBinding>(messageBinding: V) : MessageBaseViewHolder<V>(messageBinding) {
    /**
     * Inflated with attachToRoot true, so the community layout becomes a child of contentContainer
     * as soon as the holder is built, and every bind reuses these same views.
     */
    private val communityBinding = ItemCommunityNimBinding.inflate(
        LayoutInflater.from(messageBinding.root.context), contentContainer, true
    )
    /**
     * Null when the base class has no avatar container; bindHorn checks for null and then skips
     * the horn entirely.
     */
    val hornBinding = getAvatarContainer()?.let {
        LayoutTopicCommunityHornBinding.inflate(
            LayoutInflater.from(messageBinding.root.context), it, true
        )
    }

    /**
     * Set on each onBindContent from whether the attachment has voteInfo, and read later by
     * updateLayoutPadding to choose padding and emoji-reply visibility.
     */
    private var hasVote = false
    /**
     * Kept so the event-bus handler below can close the dialog that openLink opened for
     * non-community attachments.
     */
    private var webDialog: WebDialog? = null

    /**
     * Runs for events posted on the "close_topic_pop_window" tag, and only while this object is
     * registered with EventBus; the payload is ignored.
     */
    @Subscriber(tag = "close_topic_pop_window")
    private fun webPopWindowDismiss(data: String?) {
        webDialog?.dismiss()
    }


    /**
     * Both callbacks are supplied from outside through the setters below, and setClickListeners
     * wires them to the emoji-reply views; they do nothing while unset.
     */
    private var longClickCallback: (() -> Unit)? = null
    private var clickCallback: (() -> Unit)? = null

    override fun needsPadding(): Boolean {
        return false
    }

    /**
     * True only for state 9 or 10; bindExtensionData also requires state 10, so state 9 alone
     * never shows the extension reply.
     */
    private fun isFinalState(attachment: CommunityAttachment): Boolean {
        return attachment.state == 9 || attachment.state == 10
    }

    /**
     * Stays 0 until the first onBindContent sets it to 13dp, so updateLayoutPadding called before
     * any bind applies zero padding.
     */
    private var paddingPx = 0

    @SuppressLint("SetTextI18n")
    private fun bindTitleAndDesc(context: Context, attachment: CommunityAttachment) {
        //标题
        communityBinding.communityContent.tvTitle.text = EmojiReplaceUtil.replaceEmoji(
            SpannableString(attachment.title)
        )
        // The text is set before the visibility check, so a recycled view never keeps the previous
        // message's title even when it ends up hidden.
        if (TextUtils.isEmpty(attachment.title)) {
            communityBinding.communityContent.tvTitle.visibility = View.GONE
        } else {
            communityBinding.communityContent.tvTitle.visibility = View.VISIBLE
        }
        //描述
        communityBinding.communityContent.tvDesc.text = EmojiReplaceUtil.replaceEmoji(
            SpannableString(attachment.desc)
        )
        if (TextUtils.isEmpty(attachment.desc)) {
            communityBinding.communityContent.tvDesc.visibility = View.GONE
        } else {
            communityBinding.communityContent.tvDesc.visibility = View.VISIBLE
        }
        //图片
        if (attachment.img.isNullOrEmpty()) {
            communityBinding.communityContent.containerImg.visibility = View.GONE
        } else {
            communityBinding.communityContent.containerImg.visibility = View.VISIBLE
            // Any state other than 9 gets a fixed 124dp height with center crop. State 9 wraps its
            // content and relies on adjustViewBounds with a 302dp maxHeight, so tall images are
            // capped and aligned to the top.
            if (attachment.state != 9) {
                //普通图
                communityBinding.communityContent.ivImg.layoutParams.height = DensityUtils.dp2px(context, 124)
                communityBinding.communityContent.ivImg.scaleType = ImageView.ScaleType.CENTER_CROP
            } else {
                //长图
                communityBinding.communityContent.ivImg.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                communityBinding.communityContent.ivImg.adjustViewBounds = true
                communityBinding.communityContent.ivImg.maxHeight = DensityUtils.dp2px(context, 302)
                communityBinding.communityContent.ivImg.scaleType = ImageView.ScaleType.FIT_START
            }
        }
        //图片数量
        if (attachment.imageNum <= 1) {
            communityBinding.communityContent.tvImgNum.visibility = View.GONE
        } else {
            communityBinding.communityContent.tvImgNum.text = "${attachment.imageNum.toString()}张"
            communityBinding.communityContent.tvImgNum.visibility = View.VISIBLE
        }
    }

    /**
     * Dispatches on jumpType, and a value outside 1..11 does nothing. Each branch catches its own
     * exceptions, so a bad url or a context that is not an Activity only prints a stack trace.
     */
    fun handleLinkType(jumpType: Int, context: Context, url: String) {
        when (jumpType) {
            1 -> {
                try {
                    GameTopicActivity.start(context, url, createTrackData())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            2 -> {
                try {
                    // url must be a decimal integer; a value like "abc" throws
                    // NumberFormatException, which the catch below swallows.
                    GameInfoActivity.jump(context, url.toInt(), createTrackData())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            3 -> {
                try {
                    // Only the last path segment is passed as the detail id, e.g. a path ending in
                    // /topic/123 yields "123". Nothing opens if there is no segment, no top
                    // activity, or the top activity is not a FragmentActivity.
                    Uri.parse(url).lastPathSegment?.let {
                        AppManager.getTopActivity()?.let { activity ->
                            val fragmentActivity = activity as? FragmentActivity
                            if (fragmentActivity != null) {
                                CommunityDetailDialog.newInstance(it, createTrackData())
                                    .show(fragmentActivity.supportFragmentManager, null)
                            }
                        }

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Types 4 to 6 clear the other activities and post the jump type itself on
            // "home_to_new_class", so the subscriber decides what to show from the number.
            4, 5, 6 -> {
                try {
                    AppManager.finishOtherActivities()
                    EventBus.getDefault().post(jumpType, "home_to_new_class")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            7 -> {
                try {
                    AppManager.finishOtherActivities()
                    // Unlike 4 to 6, the payload here is the url string, posted on the
                    // "rank_tag_title" tag.
                    EventBus.getDefault().post(url, "rank_tag_title")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            8 -> {
                try {
                    // The cast assumes the holder's context is an Activity; otherwise a
                    // ClassCastException is thrown and caught. The same applies to types 9 and 10.
                    MyFragment.openMoneyCard(context as Activity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            9 -> {
                try {
                    XiaoHaoActivity.start(context as Activity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            10 -> {
                try {
                    NimManager.getInstance().openSession(
                        url, context as Activity, NimEnterSourceType.OTHER, false
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            11 -> {
                try {
                    WebActivity.jump(context, url, createTrackData())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Every jump gets track data tagged with the current room name and id from NimManager, read at
     * click time rather than at bind time.
     */
    private fun createTrackData(): TrackData {
        return TrackData.newListTrackBuilder()
            .build()
            .apply {
                withName(NimManager.getInstance().roomName)
                withId(NimManager.getInstance().roomId)
            }
    }

    /**
     * The click is reported before any navigation, so it is counted even when the jump later
     * fails. what is 0 for taps on the card itself; topic-reply callbacks pass their own value
     * through.
     */
    fun openLink(message: IMMessage, context: Context, url: String?, what: Int) {
        ImMessageLinkReporter.reportClickCount(message, what)
        try {
            val attachment = message.attachment
            if (attachment is CommunityAttachment) {
                // A null url skips navigation entirely for community attachments, while the
                // WebDialog branch below passes a null url through as is.
                url?.let { handleLinkType(attachment.linkJumpType, context, it) }
            } else {
                webDialog = WebDialog(context as Activity, url)
                webDialog?.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBindContent(message: IMMessage, context: Context) {
        // Binding stops silently if the base class has no content container or the attachment is
        // not a CommunityAttachment, so the views keep whatever the previous bind left in them.
        val contentView = contentContainer ?: return

        val attachment =
            message.attachment as? CommunityAttachment ?: return

        // Both branches set the background, which matters because recycled holders would otherwise
        // keep the state-11 background.
        if (attachment.state == 11) {
            contentContainer?.background = AppCompatResources.getDrawable(
                context, R.drawable.bg_hot_comment_individual
            )
        } else {
            contentContainer?.background = getDefaultDrawable()
        }
        //宽度布局
        bindLayout()
        //标签
        bindLabels(attachment)

        contentView.setOnClickListener {
            openLink(message, context, attachment.link, 0)
        }
        bindExtensionData(context, attachment, message)
        bindHorn(context, attachment)
        // setVoteViewsVisible runs before bindImage because bindTitleAndDesc then hides the title,
        // description or image again when they are empty; reversing the order would show empty
        // views.
        if (attachment.voteInfo == null) {
            hasVote = false
            setVoteViewsVisible(true)
            bindImage(context, attachment, message)
        } else {
            hasVote = true
            setVoteViewsVisible(false)
            bindVoteInfo(context, attachment, message)
        }
        // Computed from the root context and stored for updateLayoutPadding.
        paddingPx = DensityUtils.dp2px(communityBinding.root.context, 13)
        // The listeners are re-attached on every bind, so they always call the callbacks currently
        // stored.
        setClickListeners()
    }

    private fun bindLabels(attachment: CommunityAttachment) {
        communityBinding.setLeftHorn(attachment.leftHorn)
        communityBinding.setGroupPrefix(attachment.groupPrefix)
        communityBinding.setGroupSuffix(attachment.groupSuffix)
    }

    /**
     * fillContentWidth comes from the base class; isLeftLayout is pushed into the binding so the
     * layout can mirror left and right messages.
     */
    private fun bindLayout() {
        fillContentWidth()
        communityBinding.setIsLeft(isLeftLayout())
    }

    /**
     * For state 10 the normal content is hidden and a topic reply is built from "ext_data". The
     * local extension is preferred, and the remote extension is used when the local one is null or
     * lacks the key.
     */
    private fun bindExtensionData(context: Context, attachment: CommunityAttachment, message: IMMessage) {
        if (isFinalState(attachment) && attachment.state == 10) {
            communityBinding.setShowContent(false)
            val localExtension = message.localExtension
            val map = if (localExtension == null || localExtension["ext_data"] == null) {
                message.remoteExtension
            } else {
                localExtension
            }
            if (map != null) {
                val attachStr = map["ext_data"]
                if (attachStr != null) {
                    try {
                        // The stored value is re-serialized with fastjson and parsed back with
                        // Gson into TopicReplyBean, which turns an untyped map value into the
                        // bean. A null result returns without touching the bubble state.
                        val json = JSON.toJSONString(attachStr)
                        val bean = GsonUtils.fromJson(json, TopicReplyBean::class.java)
                            ?: return

                        // An empty extDesc leaves the reply unbound while the main content stays
                        // hidden.
                        if (!TextUtils.isEmpty(bean.extDesc)) {
                            MessageRepeatOpt.getInstance()
                                .bindTopicReply(context, bean, true, this, object :
                                    StringIntCallback {
                                    override fun onStringInt(url: String?, what: Int) {
                                        openLink(message, context, url, what)
                                    }
                                })
                        }
                    } catch (e: Exception) {
                        // Any parse or bind failure, or a missing map or key, ends with
                        // setBubbleState(false).
                        e.printStackTrace()
                        setBubbleState(false)
                    }
                } else {
                    setBubbleState(false)
                }
            } else {
                setBubbleState(false)
            }
        } else {
            communityBinding.setShowContent(true)
            setBubbleState(false)
        }
    }

    fun setLongClickCallback(onLongCallBack: () -> Unit) {
        longClickCallback = onLongCallBack
    }

    fun setClickCallback(listener: () -> Unit) {
        clickCallback = listener
    }

    /**
     * Padding cases: not changed and no vote gives 0 on all sides; a vote gives paddingPx on all
     * four sides whatever isLayoutChanged is; changed without a vote gives paddingPx on all but
     * the bottom. With paddingPx 13dp, a vote card gets 13dp all round.
     */
    fun updateLayoutPadding(isLayoutChanged: Boolean) {
        fillContentWidth()

        if (!isLayoutChanged && !hasVote) {
            communityBinding.divider.setPadding(0, 0, 0, 0)
        } else if (hasVote) {
            communityBinding.divider.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
        } else {
            communityBinding.divider.setPadding(paddingPx, paddingPx, paddingPx, 0)
        }

        // The emoji-reply row shows only when the layout changed and there is no vote, the same
        // case that drops bottom padding above.
        if (isLayoutChanged && !hasVote) {
            communityBinding.emojiReply.root.visibility = View.VISIBLE
        } else {
            communityBinding.emojiReply.root.visibility = View.GONE
        }

    }

    /**
     * tvReplayMessage triggers the long-click callback and the emoji row triggers the click
     * callback.
     */
    private fun setClickListeners() {
        communityBinding.emojiReply.tvReplayMessage.setOnClickListener {
            longClickCallback?.invoke()
        }

        communityBinding.emojiReply.llShowCommonEmoji.setOnClickListener {
            clickCallback?.invoke()
        }
    }

    /**
     * show = true means the plain topic block is visible and the vote block is hidden; false is
     * the reverse.
     */
    private fun setVoteViewsVisible(show: Boolean) {
        communityBinding.communityContent.tvTitle.visibility = if (show) View.VISIBLE else View.GONE
        communityBinding.communityContent.tvDesc.visibility = if (show) View.VISIBLE else View.GONE
        communityBinding.communityContent.containerImg.visibility = if (show) View.VISIBLE else View.GONE

        communityBinding.voteContent.tvVoteCount.visibility = if (show) View.GONE else View.VISIBLE
        communityBinding.voteContent.recyclerVote.visibility = if (show) View.GONE else View.VISIBLE
        communityBinding.voteContent.tvTitle.visibility = if (show) View.GONE else View.VISIBLE
        communityBinding.voteContent.tvCommit.visibility = if (show) View.GONE else View.VISIBLE
        communityBinding.voteContent.tvShowMore.visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * Mutates the attachment in place and re-assigns it to the message, then posts the message on
     * the helper's LiveData for its observers. postValue lets this run from the coroutine.
     */
    private fun saveVoteInfo(
        model: BaseDataModel<VoteInfoBean>,
        attachment: CommunityAttachment,
        message: IMMessage
    ) {
        attachment.voteInfo = model.data
        message.attachment = attachment
        NimVoteHelper.getInstance().messageLiveData.postValue(message)
    }

    private fun bindVoteInfo(
        context: Context,
        attachment: CommunityAttachment,
        message: IMMessage
    ) {
        // The vote title is indented by 18dp past tvLabel so it flows beside the label.
        val vote = attachment.voteInfo ?: return
        communityBinding.voteContent.tvTitle.text =
            TextLayoutUtils.buildIndentedText(communityBinding.voteContent.tvLabel, DimenUtils.dp2px(18), vote.voteTitle)
        // Status 0 shows the formatted deadline with "截止", or an empty string when deadline is not
        // positive. Any other status shows the participant total, e.g. 42 gives "42人参与投票".
        if (vote.status == 0) {
            if (vote.deadline > 0) {
                val endTime = DateUtils.formatDateTime(vote.deadline)
                communityBinding.voteContent.tvVoteCount.text = "$endTime" + "截止"
            } else {
                communityBinding.voteContent.tvVoteCount.text = ""
            }
        } else {
            communityBinding.voteContent.tvVoteCount.text = "${vote.voteTotal}" + "人参与投票"
        }
        communityBinding.voteContent.tvDetail.setOnClickListener {
            EventTracker.trackVoteContentClick(ImMessageLinkReporter.createCommunityVote(message))
            openLink(message, context, attachment.link, 0)
        }
        communityBinding.voteContent.tvCommit.text = vote.statusStr
        // Status 0 uses the app-colored commit button; every other status uses the grey style.
        if (vote.status == 0) {
            communityBinding.voteContent.tvCommit.setTextColor(ColorUtil2.getColorValue(R.color.btn_content_color))
            communityBinding.voteContent.tvCommit.background = ColorUtil2.getDrawable(R.drawable.bg_app_color)
        } else {
            communityBinding.voteContent.tvCommit.setTextColor(ColorUtil2.getColorValue(R.color.color_FF8A8A8F))
            communityBinding.voteContent.tvCommit.background =
                ColorUtil2.getDrawable(R.drawable.shape_radius_4_f3f4f8)
        }

        // A fresh adapter is created per bind in single-choice mode; the apply block wires the
        // surrounding views to this adapter instance.
        VoteInfoAdapter(
            vote, vote.voteOptions,
            VoteInfoAdapter.getModeSingle()
        ).apply {
            communityBinding.voteContent.recyclerVote.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            //推空间
            if (communityBinding.voteContent.recyclerVote.itemDecorationCount == 0) {
                communityBinding.voteContent.recyclerVote.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                    ) {
                        if (parent.adapter != null) {
                            // Each option except the first gets an 8dp top offset, so the gaps sit
                            // between options and not above the list.
                            if (parent.getChildAdapterPosition(view) != 0) {
                                outRect.set(0, DimenUtils.dp2px(8), 0, 0)
                            }
                        }
                    }
                })
            }
            //更多按钮显示隐藏
            communityBinding.voteContent.tvShowMore.visibility = if (vote.voteOptions.size <= VoteInfoAdapter.getDisplayCount()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // The clickable area is expanded by 8, making the small button easier to tap.
            with(ViewExtensions) { communityBinding.voteContent.tvShowMore.postExpandClickArea(
                View.OnClickListener {
                    communityBinding.voteContent.tvShowMore.visibility = View.GONE
                    refreshDisplayCount()
                    EventTracker.trackVoteShowMore(ImMessageLinkReporter.createCommunityVote(message))
                }, 8
            ) }
            communityBinding.voteContent.recyclerVote.adapter = this
            communityBinding.voteContent.tvCommit.setOnClickListener {
                // The request runs in the scope that ActivityUtils derives from the context; when
                // that is null the tap does nothing.
                ActivityUtils.scope(context)?.launch {
                    if (vote.status == 0) {
                        val selectedVoteIds = this@apply.getSelectedVoteIds()
                        // Submitting needs at least one selected option, otherwise a toast is
                        // shown and no request is sent.
                        if (selectedVoteIds.isEmpty()) {
                            ToastUtils2.showToast("请选择")
                            return@launch
                        }
                        // A null response does nothing. On success the new data is saved and
                        // broadcast; on failure the server message is shown as a toast.
                        NimVoteHelper.getInstance().submitVote(vote.voteId, selectedVoteIds)?.apply {
                            if (isSuccess) {
                                EventTracker.trackVoteSubmit(ImMessageLinkReporter.createCommunityVote(message, getSelectedOptionDescs()))
                                saveVoteInfo(this, attachment, message)
                            } else {
                                ToastUtils2.showToast(this.message)
                            }
                        }
                    } else if (vote.status == 1) {
                        EventTracker.trackCancelVoteClick(ImMessageLinkReporter.createCommunityVote(message))
                        val votePostBean = ImMessageLinkReporter.createCommunityVote(message)
                        CommentTwoOptionDialog(
                            context,
                            "你是否要取消投票",
                            "取消后已提交的投票会被重置哦",
                            {
                                // The first lambda confirms (voteCancel 2, then the cancel
                                // request) and the second declines (voteCancel 1). Both choices
                                // are tracked on the same bean.
                                votePostBean.voteCancel = 2
                                EventTracker.trackCancelVoteChoice(votePostBean)
                                ActivityUtils.scope(context)?.launch {
                                    NimVoteHelper.getInstance().cancelVote(vote.voteId)?.apply {
                                        if (isSuccess) {
                                            saveVoteInfo(this, attachment, message)
                                        } else {
                                            ToastUtils2.showToast(this.message)
                                        }
                                    }
                                }
                            },
                            {
                                votePostBean.voteCancel = 1
                                EventTracker.trackCancelVoteChoice(votePostBean)
                            }).show()
                    }
                }
            }
            // Runs after the click listener above is set, with the same commit view and vote.
            bindCommitListener(vote, communityBinding.voteContent.tvCommit, message)
        }
    }

    private fun bindImage(context: Context, attachment: CommunityAttachment, message: IMMessage) {
        bindTitleAndDesc(context, attachment)
        // A null img is loaded as an empty string, which bindTitleAndDesc has already hidden via
        // the image container.
        ImageLoader.load(
            communityBinding.communityContent.ivImg, attachment.img ?: "", null
        )
        communityBinding.communityContent.ivImg.setOnClickListener {
            try {
                // Tapping the image parses topicImgList as a JSON string array. With no images it
                // falls back to the card link; otherwise it opens the big-image viewer on the top
                // activity. Parse errors are printed and ignored.
                val list = GsonUtils.fromJson(attachment.topicImgList, object : TypeToken<ArrayList<String>>() {})
                if (list.isNullOrEmpty()) {
                    openLink(message, context, attachment.link, 0)
                } else {
                    NimViewBigImageActivity.startWithUrls(AppManager.getTopActivity(), list)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun bindHorn(context: Context, attachment: CommunityAttachment) {
        // The link tag shows only for linkMsgType 1.
        if (attachment.linkMsgType == 1) {
            communityBinding.communityContent.tvLinkTag.visibility = View.VISIBLE
        } else {
            communityBinding.communityContent.tvLinkTag.visibility = View.GONE
        }
        // An empty rightHorn hides the badge. Otherwise topicType 1, 0 and 5 each pick their own
        // background with the same text, and any other type hides it.
        if (hornBinding != null) {
            if (AppManager.isEmptyString(attachment.rightHorn)) {
                hornBinding.root.visibility = View.GONE
            } else {
                when (attachment.topicType) {
                    1 -> {
                        hornBinding.tvHorn.text = attachment.rightHorn
                        hornBinding.tvHorn.background = AppCompatResources.getDrawable(
                            context, R.drawable.bg_community_top_horn
                        )
                        hornBinding.root.visibility = View.VISIBLE
                    }

                    0 -> {
                        hornBinding.tvHorn.text = attachment.rightHorn
                        hornBinding.tvHorn.background = AppCompatResources.getDrawable(
                            context, R.drawable.bg_community_essence_horn
                        )
                        hornBinding.root.visibility = View.VISIBLE
                    }

                    5 -> {
                        hornBinding.tvHorn.text = attachment.rightHorn
                        hornBinding.tvHorn.background = AppCompatResources.getDrawable(
                            context, R.drawable.bg_community_hot_comment_horn
                        )
                        hornBinding.root.visibility = View.VISIBLE
                    }

                    else -> hornBinding.root.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Binds the same topic reply as bindExtensionData, but with the flag false and the root view's
     * context, and its links go through openLink. An empty extDesc leaves it unbound.
     */
    fun showTopicReply(replayBean: TopicReplyBean, message: IMMessage) {
        if (!TextUtils.isEmpty(replayBean.extDesc)) {
            MessageRepeatOpt.getInstance()
                .bindTopicReply(
                    communityBinding.root.context, replayBean, false, this, object :
                        StringIntCallback {
                        override fun onStringInt(url: String?, what: Int) {
                            openLink(message, communityBinding.root.context, url, what)
                        }
                    })
        }
    }
}
