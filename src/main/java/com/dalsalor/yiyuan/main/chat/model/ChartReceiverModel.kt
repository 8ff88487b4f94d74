package com.dalsalor.yiyuan.main.chat.model

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import qsch.qtech.qtech.try_.qtech.ChatRepository
import com.dalsalor.yiyuan.bean.chart.AitPriorityBean
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.databinding.ActNimChartRoomV2Binding
import com.dalsalor.yiyuan.main.chat.adapter.MessageAdapter
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.MessageBaseViewHolder
import com.dalsalor.yiyuan.bean.chart.MessageUserBean
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.EmojiImgAttachment
import com.dalsalor.yiyuan.dialog.nim.NimConfirmDialog
import com.dalsalor.yiyuan.dialog.nim.NimMuteTimeDialog
import com.dalsalor.yiyuan.dialog.nim.NimReportDialog
import app.core.common.chat.room.listener.MessageActionListener
import app.core.common.chat.room.listener.helper.MessageMenuHelper
import qsch.qtech.qtech.user.ReplyEmojiPopup
import qsch.qtech.sq.analytics.ClipboardHelper
import com.dalsalor.yiyuan.main.chat.fragment.ChatRoomFragment
import com.dalsalor.yiyuan.main.chat.model.helper.QuestionHelper
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.dalsalor.yiyuan.bean.chart.MemberInfo
import com.dalsalor.yiyuan.bean.chart.TeamMemberExtension
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.sq.analytics.ToastUtils2

/**
 * 群聊消息列表：接收、历史、已发送消息的插入，禁言状态和离开群聊。
 * Messages of this room (session id = tid) go into [items], which [messageAdapter] shows; the
 * batch handling itself is [handleMessages].
 */
class ChartReceiverModel(
    val roomId: String,
    val teamId: String,
    accid: String?,
    val binding: ActNimChartRoomV2Binding,
    val fragment: ChatRoomFragment,
    val viewModel: ChartRoomViewModel,
    val inputModel: ChartInputModel,
    val chatSession: ChatRepository?,
    val aitPriority: AitPriorityBean?,
    val sessionType: Int,
    val isGuest: Boolean,
    val data: EnterChartBean.DataList,
    val restore: Boolean
) {
    val currentAccount: String = accid ?: ""
    val trackRoomId: String get() = roomId
    val trackAccount: String get() = currentAccount
    val roomName: String get() = data.roomName
    val teamName: String get() = data.realRoomName
    val sessionId: String get() = teamId

    /** 页面是否可见；不可见时不再作为当前聊天会话 */
    private var pageVisible = true

    val items: ArrayList<IMMessage> = MessageListFactory()

    /** 自己发送的话题通知的 extField，收到同一通知时不再重复插入 */
    val pendingNotices = ArrayList<String>()

    val messageAdapter = MessageAdapter(fragment, items, pendingNotices)
    val layoutManager = LinearLayoutManager(fragment.requireContext())
    val recyclerView = binding.messageListView

    private var historyLoaded = false
    private var muteTimer: MuteCountDownTimer? = null

    private val receiveObserver = Observer<List<IMMessage>> { messages ->
        fragment.viewLifecycleOwner.lifecycleScope.launch { handleMessages(messages) }
    }

    /** 撤回的消息离开列表（它的撤回提示由 NimManager 存入会话，像收到的消息一样插入） */
    private val revokeObserver = Observer<RevokeMsgNotification> { notification ->
        items.firstOrNull { it.uuid == notification.message.uuid }?.let { messageAdapter.removeMessage(it) }
    }

    /** 自己发出的消息（发送成功后由 ReceiverUtil 通知） */
    private val sendObserver = object : ReceiverUtil.MessageObserver() {
        override fun onMessage(message: IMMessage) {
            fragment.viewLifecycleOwner.lifecycleScope.launch { handleMessages(listOf(message)) }
        }
    }

    /** 正在插入更早的历史消息：这时不滚到底部 */
    private var fetchingOlder = false

    init {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = messageAdapter
        messageAdapter.addFetchListener(recyclerView) { fetchOlderMessages() }
        initClick()
        // 管理员禁言成员时可选的禁言时长
        viewModel.fetchRoomConfig()
    }

    private fun launch(block: suspend CoroutineScope.() -> Unit) =
        fragment.viewLifecycleOwner.lifecycleScope.launch(block = block)

    /** 消息行的点击：头像、气泡长按菜单、重发、加载更多、查看更多入群通知；问题列表点选的问题 */
    private fun initClick() {
        messageAdapter.setOnMessageClickListener(object : MessageAdapter.MessageClickListener {
            override fun onAvatarLongPress(item: IMMessage) {
                launch { longClickAit(item.fromAccount) }
            }

            override fun onRetry(item: IMMessage, holder: MessageBaseViewHolder<*>) {
                if (item.status == MsgStatusEnum.fail) sendMessage(item)
            }

            override fun onBubbleLongPress(item: IMMessage, holder: MessageBaseViewHolder<*>) =
                MessageMenuHelper.showMenu(chatSession, item, holder, teamId, roomId, currentAccount, roomName, messageActions(item))

            override fun onAvatarClick(item: IMMessage, userBean: MessageUserBean) {
                launch { onHeadClick(item, userBean) }
            }

            override fun onBubbleClick(item: IMMessage) {}

            override fun onTextBubbleClick(item: IMMessage) {}

            override fun onFetchMoreClick() = fetchOlderMessages()

            override fun onAvatarUrlClick(item: IMMessage, url: String) {}

            override fun onMessageDelete(item: IMMessage) =
                ReceiverUtil.getInstance().clickLookMore(item, items, messageAdapter)

            override fun onListRefresh() = messageAdapter.notifyDataSetChanged()
        })
        // 问题列表中点选的问题：选中它，输入框进入解答；解答发出后重绘问题的行（回答数）
        QuestionHelper.getInstance().setSendListener {
            launch { onAnswerClick(it) }
            inputModel.clickQuestion(2, it)
        }
        QuestionHelper.getInstance().setUpdateListener { messageAdapter.refreshItem(it) }
    }

    /** 长按菜单的操作；选中一项后菜单关闭 */
    private fun messageActions(message: IMMessage): MessageActionListener = object : MessageActionListener {
        private fun close(action: () -> Unit) {
            ReplyEmojiPopup.getInstance().dismiss()
            action()
        }

        override fun onCopy() = close { ClipboardHelper.copyToClipboard(fragment.requireContext(), message.content) }

        override fun onCollect() = close {
            val attachment = message.attachment
            if (attachment is EmojiImgAttachment) attachment.data?.let { viewModel.collectEmoji(it.emojiId) }
            else launch { addImageToChat(attachment) }
        }

        override fun onTranslate() {}

        override fun onQuote() {}

        override fun onReply() = close {
            val type = if (message.attachment is CommunityAttachment) 1 else 0
            launch {
                inputModel.clickReplay(message, type, true, "")
                autoAddAit(message)
                baseReplyLogic(message, type, 1)
            }
        }

        override fun onDelete() = close {
            NimManager.getInstance().deleteMessageHistory(message)
            messageAdapter.removeMessage(message)
        }

        override fun onRecall() = close {
            NimConfirmDialog(fragment.requireActivity(), MorePopConfirmListener(this@ChartReceiverModel, message), "确定撤回这条消息？").show()
        }

        override fun onReport() = close {
            NimReportDialog(fragment.requireActivity(), object : NimReportDialog.OnReportListener {
                override fun onReport(position: Int) {
                    launch { reportMessageContent(message, position) }
                }
            }).show()
        }

        override fun onShutUp() = close {
            NimMuteTimeDialog(fragment.requireActivity()) { launch { muteAccount(message.fromAccount, it) } }.show()
        }

        override fun onKit() {}

        override fun onNotMine() {}

        override fun onManage() {}
    }

    /** 滑到列表顶部时载入最早一条之前的历史消息；没有更早的消息时不再载入 */
    fun fetchOlderMessages() {
        val anchor = items.firstOrNull()
            ?: return messageAdapter.onLoadStateChanged(2, 0, recyclerView)
        ReceiverUtil.getInstance().queryOldMessages(chatSession, HISTORY_LIMIT, anchor,
            object : RequestCallbackWrapper<List<IMMessage>>() {
                override fun onResult(code: Int, result: List<IMMessage>?, exception: Throwable?) {
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        val older = result.orEmpty()
                        fetchingOlder = true
                        handleMessages(older)
                        fetchingOlder = false
                        messageAdapter.onLoadStateChanged(if (older.isEmpty()) 2 else 0, older.size, recyclerView)
                    }
                }
            })
    }

    private fun sessionTypeEnum(): SessionTypeEnum =
        SessionTypeEnum.values().firstOrNull { it.value == sessionType } ?: SessionTypeEnum.Team

    fun registerObservers(activity: Activity, register: Boolean) {
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(receiveObserver, register)
        chatSession?.observeRevokeMessage(revokeObserver, register)
        ReceiverUtil.getInstance().registerObserver(sendObserver, register)
        if (register) {
            NIMClient.getService(MsgService::class.java).setChattingAccount(teamId, sessionTypeEnum())
        }
    }

    /** 加载本群最近的历史消息 */
    fun startLoad() {
        val anchor = MessageBuilder.createEmptyMessage(teamId, sessionTypeEnum(), System.currentTimeMillis())
        NIMClient.getService(MsgService::class.java)
            .queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, HISTORY_LIMIT, true)
            .setCallback(object : RequestCallback<List<IMMessage>> {
                override fun onSuccess(result: List<IMMessage>?) {
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        handleMessages(result ?: emptyList())
                        onHistoryResult()
                        getEmojiReplyMessage(ArrayList(result.orEmpty()))
                    }
                }

                override fun onFailed(code: Int) {
                    setHistoryLoaded(true)
                }

                override fun onException(exception: Throwable?) {
                    setHistoryLoaded(true)
                }
            })
    }

    fun setHistoryLoaded(loaded: Boolean) {
        historyLoaded = loaded
    }

    /** 收到的消息在加入列表前的处理：自己发出的消息带上当前帐号 */
    fun prepareMessage(message: IMMessage) {
        if (message.fromAccount.isNullOrEmpty() && isEligible(message)) message.fromAccount = currentAccount
    }

    /** 只接收本群的消息 */
    fun isEligible(message: IMMessage): Boolean =
        message.sessionId == teamId && message.sessionType == sessionTypeEnum()

    fun isFilteredMessage(message: IMMessage): Boolean = !isEligible(message)

    /** 新消息已插入 items 之后：统计连续的进群通知（折叠显示） */
    fun updateMessages(addItems: List<IMMessage>) {
        if (addItems.isNotEmpty()) ReceiverUtil.getInstance().scanGroupMessages(items)
    }

    /** 有新消息时滚到底部（载入更早的历史时不滚） */
    fun notifyNewMessages(needNotice: Boolean, addItems: List<IMMessage>) {
        if (!needNotice || addItems.isEmpty() || fetchingOlder) return
        fragment.viewLifecycleOwner.lifecycleScope.launch { scrollToBottom(layoutManager) }
    }

    /** mute: "1" 为禁言；muteTime 为剩余的毫秒数 */
    fun setMute(mute: String?, muteTime: String?) {
        val time = muteTime?.toLongOrNull() ?: 0L
        if (mute == "1" && time > 0) updateMuteState(time) else {
            muteTimer?.cancel()
            muteTimer = null
            // 不再禁言：倒计时换回输入框
            viewModel.roomOwner.set(false)
        }
    }

    fun updateMuteState(timeout: Long) {
        muteTimer?.cancel()
        // 禁言中：输入框换成禁言倒计时（MuteCountDownTimer 结束时恢复）
        viewModel.roomOwner.set(true)
        muteTimer = MuteCountDownTimer(timeout, this).also { it.start() }
    }

    fun setPageVisible(visible: Boolean) {
        pageVisible = visible
        if (visible) {
            NIMClient.getService(MsgService::class.java).setChattingAccount(teamId, sessionTypeEnum())
        } else {
            NIMClient.getService(MsgService::class.java).setChattingAccount(null, null)
        }
    }

    /** 房间游戏信息变化后刷新消息列表 */
    fun refreshRoomGameInfo() {
        messageAdapter.notifyDataSetChanged()
    }

    /** 发送一条已创建好的消息（如图片），成功后和其它已发送消息一样插入列表 */
    fun sendMessage(message: IMMessage) {
        NimManager.getInstance().sendMessage(fragment.requireActivity(), message, object : RequestCallback<Void> {
            override fun onSuccess(param: Void?) {
                ReceiverUtil.getInstance().notifyObservers(message)
            }

            override fun onFailed(code: Int) {
                ToastUtils2.showToast(fragment.getString(R.string.string_nim_code_error) + code)
            }

            override fun onException(exception: Throwable?) {
                ToastUtils2.showToast(fragment.getString(R.string.string_nim_system_error))
            }
        })
    }

    /** 由群成员资料和用户资料组成 @ 用的成员信息；不在群里时为 null */
    fun createMemberInfo(tid: String, user: NimUserInfo): MemberInfo? {
        val member = ReceiverUtil.getInstance().getTeamMember(tid, user.account, sessionType) ?: return null
        return MemberInfo(
            tid, user.account, user.name, "", user, member.type, member.teamNick,
            "", TeamMemberExtension.create(member)
        )
    }

    fun recallMessage(message: IMMessage) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            viewModel.recallMessage(message, 0, message.fromAccount, currentAccount)
        }
    }

    fun closeEmojiPanel() {
        inputModel.resetPanel()
    }

    fun leaveRoom() {
        registerObservers(fragment.requireActivity(), false)
        release()
    }

    fun release() {
        muteTimer?.cancel()
        muteTimer = null
        items.clear()
        pendingNotices.clear()
        messageAdapter.notifyDataSetChanged()
    }

    companion object {
        private const val HISTORY_LIMIT = 20
    }
}
