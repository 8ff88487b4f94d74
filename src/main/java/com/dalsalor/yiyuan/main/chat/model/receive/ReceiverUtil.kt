/*
 * Gathers the chat screen's message helpers in one lazily created singleton. It sorts messages and
 * group entries, sorts notifications by their attachment type, folds runs of join notifications,
 * and decides which messages carry a timestamp. It also resolves display names from caches, with
 * NIM fetches as the fallback, and maps adapter item types to view holders. Folding and timestamp
 * state live in the instance and grow with each scanGroupMessages and shouldShowTime call; reset()
 * clears most of it for a new list. Creating the instance loads all locally known NIM user info,
 * and a failure there logs the user out.
 */
package com.dalsalor.yiyuan.main.chat.model.receive

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.chart.GroupItemBean
import com.dalsalor.yiyuan.bean.chart.TeamMemberExtension
import com.dalsalor.yiyuan.bean.chart.attachment.CustomAttachParser
import com.dalsalor.yiyuan.bean.chart.attachment.CustomAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.TranTopicNoticeAttachment
import com.dalsalor.yiyuan.databinding.ItemTitleLevelEntranceBinding
import com.dalsalor.yiyuan.databinding.LayoutTopicNoticeBinding
import com.dalsalor.yiyuan.databinding.NimFetchMoreItemBinding
import com.dalsalor.yiyuan.databinding.NimGoneItemBinding
import com.dalsalor.yiyuan.databinding.NimItemBottomSpaceBinding
import com.dalsalor.yiyuan.databinding.NimItemUserinfoLeftBinding
import com.dalsalor.yiyuan.databinding.NimItemUserinfoRightBinding
import com.dalsalor.yiyuan.databinding.NimNotificationItemBinding
import com.dalsalor.yiyuan.databinding.RedEnvelopeMsgItemBinding
import com.dalsalor.yiyuan.main.chat.adapter.GameAttachViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.MessageAdapter
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.BottomSpaceHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.CommunityViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.EmojiImgViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.FetchMoreViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.GoneViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ImgViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.LinkMsgHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.LinkViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.NotificationViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.RedEnvelopeMsgHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.RedPacketViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.RichTextHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.TextViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.TitleLevelEntranceHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.TopicNoticeViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.TopicViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.UndefViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.WikiIndividualViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.WikiLinkViewHolder
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.nim.session.GroupSessionManager
import com.dalsalor.yiyuan.nim.user.UserInfoManager
import com.netease.nimlib.sdk.InvocationFuture
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.NotificationType
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.team.constant.TeamAllMuteModeEnum
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.team.model.MemberChangeAttachment
import com.netease.nimlib.sdk.team.model.UpdateTeamAttachment
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.netease.nimlib.sdk.uinfo.model.UserInfo
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.simple.eventbus.EventBus
import qsch.qtech.sq.analytics.ToastUtils2
import app.common.core.im.team.TeamMemberInfo
import qsch.qtech.qtech.try_.qtech.MessageRepositoryFactory
import qsch.qtech.qtech.try_.qtech.ChatRepository
import qsch.qtech.qtech.user.AppManager
import qsch.qtech.qtech.user.SessionUtils
import kotlinx.coroutines.Dispatchers
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Comparator
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlin.coroutines.resume

class ReceiverUtil {
    companion object {
        /**
         * Kotlin's default lazy mode is synchronized, so one instance is created on the first
         * getInstance() call, and that call also runs the init block's user info load.
         */
        private val INSTANCE: ReceiverUtil by lazy { ReceiverUtil() }

        @JvmStatic
        fun getInstance(): ReceiverUtil = INSTANCE

        /**
         * Orders messages by ascending time. The Long difference is reduced to -1, 0 or 1 instead
         * of being converted to Int, because that conversion would truncate large gaps and could
         * flip the sign.
         */
        private fun compareByTime(
            a: IMMessage,
            b: IMMessage
        ): Int {
            val diff = a.time - b.time
            return when {
                diff == 0L -> 0
                diff < 0L -> -1
                else -> 1
            }
        }

        /**
         * Orders group entries newest first: a later recentContact time sorts earlier. An entry
         * without a recent contact counts as time 0, so it sorts after every entry with a positive
         * time.
         */
        private fun compareByRecent(
            a: GroupItemBean,
            b: GroupItemBean
        ): Int {
            val diff = (a.recentContact?.time ?: 0L) - (b.recentContact?.time ?: 0L)
            return when {
                diff == 0L -> 0
                diff < 0L -> 1
                else -> -1
            }
        }

        /**
         * Compares the timestamp with local midnight. Anything at or after today's midnight,
         * including future times, shows as HH:mm. The previous two days get fixed day labels, and
         * older times show as yyyy-MM-dd. The boundaries are fixed 24-hour steps back from
         * midnight, so a time 30 hours before today's midnight lies between the 24 h and 48 h
         * marks and gets the 前天 label.
         */
        fun formatTimestamp(timestamp: Long): String {
            val target = Date(timestamp)
            val todayStart = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.time

            val yesterday = Date(todayStart.time - 24 * 60 * 60 * 1000)
            val dayBeforeYesterday =
                Date(yesterday.time - 24 * 60 * 60 * 1000)
            return when {
                !target.before(todayStart) -> {
                    val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
                    sdf.format(target)
                }

                !target.before(yesterday) -> "昨天"
                !target.before(dayBeforeYesterday) -> "前天"
                else -> {
                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    sdf.format(target)
                }
            }
        }

    }

    /**
     * onMessage is open with an empty body, so a subclass that does not override it ignores every
     * message passed to notifyObservers.
     */
    abstract class MessageObserver {
        open fun onMessage(message: IMMessage) {
        }
    }

    /**
     * matchesType reads this array and superInviteTypes by the same index, so the two must stay
     * aligned position for position. Index 0 is AcceptInvite, 1 InviteMember, 3 KickMember, 5
     * PassTeamApply, 8 LeaveTeam and 10 UpdateTeam, and each is paired with its super-team
     * counterpart.
     */
    val inviteTypes = arrayOf(
        NotificationType.AcceptInvite,
        NotificationType.InviteMember,
        NotificationType.AddTeamManager,
        NotificationType.KickMember,
        NotificationType.TransferOwner,
        NotificationType.PassTeamApply,
        NotificationType.RemoveTeamManager,
        NotificationType.DismissTeam,
        NotificationType.LeaveTeam,
        NotificationType.MuteTeamMember,
        NotificationType.UpdateTeam
    )
    /**
     * Inserting or reordering an entry here changes what every matchesType index means for super
     * teams.
     */
    val superInviteTypes = arrayOf(
        NotificationType.SUPER_TEAM_INVITE_ACCEPT,
        NotificationType.SUPER_TEAM_INVITE,
        NotificationType.SUPER_TEAM_ADD_MANAGER,
        NotificationType.SUPER_TEAM_KICK,
        NotificationType.SUPER_TEAM_CHANGE_OWNER,
        NotificationType.SUPER_TEAM_APPLY_PASS,
        NotificationType.SUPER_TEAM_REMOVE_MANAGER,
        NotificationType.SUPER_TEAM_DISMISS,
        NotificationType.SUPER_TEAM_LEAVE,
        NotificationType.SUPER_TEAM_MUTE_TLIST,
        NotificationType.SUPER_TEAM_UPDATE_T_INFO
    )
    /**
     * Manager and owner changes for both team kinds; any of these in a batch makes
     * refreshIfManagerChanged refresh the adapter.
     */
    val managerChangeTypes = arrayOf(
        NotificationType.AddTeamManager,
        NotificationType.TransferOwner,
        NotificationType.RemoveTeamManager,
        NotificationType.SUPER_TEAM_ADD_MANAGER,
        NotificationType.SUPER_TEAM_CHANGE_OWNER,
        NotificationType.SUPER_TEAM_REMOVE_MANAGER
    )
    /**
     * The types scanGroupMessages counts as join notifications when it builds folded runs.
     */
    val joinTypes = arrayOf(
        NotificationType.AcceptInvite,
        NotificationType.InviteMember,
        NotificationType.PassTeamApply,
        NotificationType.SUPER_TEAM_INVITE_ACCEPT,
        NotificationType.SUPER_TEAM_INVITE,
        NotificationType.SUPER_TEAM_APPLY_PASS
    )
    val messageComparator = Comparator<IMMessage> { a, b -> compareByTime(a, b) }
    val groupComparator =
        Comparator<GroupItemBean> { a, b -> compareByRecent(a, b) }
    /**
     * Running length used by scanGroupMessages: 1 after any message that is not a join
     * notification, plus one for each consecutive join notification. It persists between calls, so
     * a run split across two scans keeps counting.
     */
    var consecutiveCount = 1
    /**
     * Index of the first item the next scanGroupMessages call examines; items before it were
     * already sorted into the fold lists.
     */
    private var syncedCount = 0
    /**
     * The message shouldShowTime most recently chose to timestamp; messages seen for the first
     * time are compared against it.
     */
    private var lastMessage: IMMessage? = null
    /**
     * Holds the one message in each folded run that shows the look-more entry; clickLookMore
     * removes it when its run is expanded.
     */
    val moreJoinGroupArray: ArrayList<IMMessage> by lazy { ArrayList<IMMessage>() }
    /**
     * Join notifications hidden behind a look-more entry, stored in the order scanGroupMessages
     * met them, which clickLookMore relies on.
     */
    val goneJoinNotificationArray: ArrayList<IMMessage> by lazy { ArrayList<IMMessage>() }
    /**
     * notifyObservers calls these in registration order; the same observer may appear more than
     * once.
     */
    val sendObserverArray: ArrayList<MessageObserver> by lazy { ArrayList<MessageObserver>() }
    /**
     * Maps a message uuid to the timestamped message it was compared with the first time
     * shouldShowTime saw it, or to null if there was none; later calls for the same uuid reuse
     * that stored reference.
     */
    val showTimeItems: HashMap<String, IMMessage?> by lazy { HashMap<String, IMMessage?>() }

    init {
        loadAllUserInfo()
    }

    fun sortMessages(items: ArrayList<IMMessage>) {
        items.sortWith(messageComparator)
    }

    fun sortGroupItems(items: ArrayList<GroupItemBean>) {
        items.sortWith(groupComparator)
    }

    /**
     * Refreshes the whole adapter inside the given scope, and only when the list is non-empty. The
     * emptiness check runs when the launched coroutine starts, not at call time.
     */
    fun checkNotifyAnswer(
        scope: CoroutineScope,
        items: ArrayList<IMMessage>,
        adapter: MessageAdapter
    ) {
        scope.launch {
            if (items.isNotEmpty()) {
                adapter.notifyMessagesChanged()
            }
        }
    }

    fun getDisplayName(account: String): String? {
        val teamId = NimManager.getInstance().teamId
        // The cached team member is looked up in the open team (NimManager's teamId). An empty
        // or missing team nick falls back to the user info name, and the result is null if both
        // are absent.
        val teamNick =
            teamId?.let { GroupSessionManager.getInstance().getCachedTeamMember(it, account) }
                ?.takeIf { !TextUtils.isEmpty(it.teamNick) }?.teamNick
        return teamNick ?: GroupSessionManager.getInstance().getUserInfo(account)?.name
    }

    /**
     * Owners count as managers here. The member comes from getTeamMember, so a cached member takes
     * precedence over the repository lookup, and no member found gives false.
     */
    fun isTeamManager(tid: String, accId: String, sessionType: Int): Boolean {
        val member: TeamMemberInfo? =
            getTeamMember(tid, accId, sessionType)
        return member != null && (member.type == TeamMemberType.Owner || member.type == TeamMemberType.Manager)
    }

    /** 是否为私聊（单聊会话，会话类型 0） */
    fun isPrivateChat(sessionType: Int, tid: String, accId: String): Boolean {
        return sessionType == 0
    }

    /**
     * A null repository or a null block record both count as not blocked.
     */
    fun isTeamBlocked(tid: String, sessionType: Int): Boolean {
        val service: ChatRepository? =
            MessageRepositoryFactory.create(sessionType)
        return service?.queryTeamBlock(tid)?.isAllMute ?: false
    }

    /**
     * Text, image and tip messages are always visible. Among notifications, matchesType(10) picks
     * team info updates, which are visible only when the first updated field is AllMute.
     * matchesType(3) and matchesType(8) pick kick and leave, which are hidden. Any other
     * notification is visible if it appears in either invite list. All remaining message types go
     * to isCustomMessage, which is true only for a custom message with a recognized
     * CustomAttachment. An update with no fields also ends there and gets false.
     */
    fun isVisibleNotice(message: IMMessage): Boolean {
        if (message.msgType != MsgTypeEnum.image && message.msgType != MsgTypeEnum.text && message.msgType != MsgTypeEnum.tip) {
            if (message.msgType == MsgTypeEnum.notification) {
                val attachment = message.attachment as NotificationAttachment
                if (!matchesType(10, attachment.type)) {
                    if (!matchesType(3, attachment.type) && !matchesType(
                            8,
                            attachment.type
                        )
                    ) {
                        return inviteTypes.contains(attachment.type) || superInviteTypes.contains(
                            attachment.type
                        )
                    }
                    return false
                }
                // 群资料更新只看第一个变更字段是否为全员禁言
                val iterator = (message.attachment as UpdateTeamAttachment)
                    .updatedFields.entries.iterator()
                // Only the first entry the iterator returns is checked, so an update whose first
                // entry is another field is hidden even if AllMute is also present.
                if (iterator.hasNext()) {
                    return iterator.next().key === TeamFieldEnum.AllMute
                }
            }
            return isCustomMessage(message)
        } else {
            return true
        }
    }

    /**
     * Adding the same observer twice makes it receive each message twice; unregistering removes
     * one occurrence.
     */
    fun registerObserver(observe: MessageObserver, register: Boolean) {
        if (register) {
            sendObserverArray.add(observe)
        } else {
            sendObserverArray.remove(observe)
        }
    }

    /**
     * The loop iterates the live list. Registering or unregistering from inside onMessage would
     * change the list mid-iteration and make the ArrayList iterator throw
     * ConcurrentModificationException.
     */
    fun notifyObservers(message: IMMessage) {
        for (messageObserver in sendObserverArray) {
            messageObserver.onMessage(message)
        }
    }

    /**
     * Only a custom topic-notice message with a TranTopicNoticeAttachment is checked. When its
     * data has an extField that AppManager.isEmptyString does not reject, that value is appended
     * to list. This side effect happens even when the sender is someone else and the result is
     * false.
     */
    fun isTopicNoticeFromSelf(
        message: IMMessage,
        accId: String,
        list: ArrayList<String>
    ): Boolean {
        return if (message.msgType == MsgTypeEnum.custom && getCustomType(message) == CustomAttachParser.TRAN_TOPIC_NOTICE && message.getAttachment() is TranTopicNoticeAttachment) {
            val data = (message.getAttachment() as TranTopicNoticeAttachment).data
            if (data != null) {
                if (!AppManager.isEmptyString(data.extField)) {
                    list.add(data.extField)
                }
                if (data.send_accId == accId) {
                    return true
                }
            }
            false
        } else {
            false
        }
    }

    /**
     * Calls notifyMessagesChanged once for every manager or owner change notification in list, so
     * two such notifications refresh twice. The return value is false on every path.
     */
    fun refreshIfManagerChanged(
        list: List<IMMessage>,
        msgAdapter: MessageAdapter
    ): Boolean {
        for (message in list) {
            if (message.msgType == MsgTypeEnum.notification) {
                val attachment = message.attachment as NotificationAttachment
                if (managerChangeTypes.contains(attachment.type)) {
                    msgAdapter.notifyMessagesChanged()
                }
            }
        }
        return false
    }

    fun isGoneJoinNotification(message: IMMessage): Boolean {
        return goneJoinNotificationArray.contains(message)
    }

    fun containsMoreMessage(message: IMMessage): Boolean {
        return moreJoinGroupArray.contains(message)
    }

    /**
     * Expands a folded run. Starting right after message, it collects hidden join notifications at
     * positions idx+1, idx+2 and so on, with no gap. It then removes the look-more marker and
     * those entries from the fold lists and hands both to the adapter. For example, with message
     * at index 10 and hidden items at 11, 12, 13 and 40, the first three are collected and the one
     * at 40 stays hidden.
     */
    fun clickLookMore(
        message: IMMessage,
        items: ArrayList<IMMessage>,
        msgAdapter: MessageAdapter
    ) {
        // Restarts the run counter so the next scanGroupMessages call counts from a fresh run.
        consecutiveCount = 1
        val idx = items.indexOf(message)
        var consecutive = 0
        // 收集紧跟在该消息后面的连续折叠通知
        val changeItems by lazy { ArrayList<IMMessage>() }
        for (i in goneJoinNotificationArray.indices) {
            if (items.indexOf(goneJoinNotificationArray[i]) == idx + 1 + consecutive) {
                changeItems.add(goneJoinNotificationArray[i])
                consecutive++
            } else {
                // A mismatch sets the expected position back to idx+1. Hidden items from earlier
                // runs at lower positions are skipped this way, because the array holds them in
                // list order.
                consecutive = 0
            }
        }
        moreJoinGroupArray.remove(message)
        goneJoinNotificationArray.removeAll(changeItems)
        msgAdapter.refreshMessages(message, changeItems)
    }

    /**
     * The whole body runs on Dispatchers.IO, where the sender lookup may suspend on a remote
     * fetch. The result is the sender name followed by the all-mute text when the attachment is a
     * team update; any other attachment yields the name alone.
     */
    suspend fun getNotificationContent(message: IMMessage): String {
        return withContext(Dispatchers.IO) {
            val fromName = resolveSenderName(fetchNimUserInfo(message.fromAccount), message)
            val attachment = message.attachment
            if (attachment is UpdateTeamAttachment) {
                fromName + buildUpdateText(message.sessionId, attachment)
            } else {
                fromName
            }
        }
    }

    /**
     * Returns false only for join notifications. matchesType indices 0, 1 and 5 are AcceptInvite,
     * InviteMember and PassTeamApply, plus their super-team forms. Every other notification and
     * every other message type returns true.
     */
    fun isSystemMessage(message: IMMessage): Boolean {
        if (message.msgType != MsgTypeEnum.image && message.msgType != MsgTypeEnum.text && message.msgType != MsgTypeEnum.tip) {
            if (message.msgType == MsgTypeEnum.notification) {
                val attachment = message.attachment as NotificationAttachment
                return !matchesType(0, attachment.type) && !matchesType(
                    1,
                    attachment.type
                ) && !matchesType(5, attachment.type)
            }
            return true
        }
        return true
    }

    /**
     * True when checkType is the entry at idx in either array. idx must be 0 to 10, since both
     * arrays hold 11 entries and a larger index throws ArrayIndexOutOfBoundsException.
     */
    private fun matchesType(idx: Int, checkType: NotificationType): Boolean {
        return inviteTypes[idx] === checkType || superInviteTypes[idx] === checkType
    }

    // 连续第4条入群通知显示“查看更多”，之后的连续入群通知被折叠
    fun scanGroupMessages(items: ArrayList<IMMessage>) {
        // Only items added since the last call are scanned, starting at syncedCount, so the list
        // must grow at its end between calls. After the list is replaced or items are inserted
        // earlier, reset() is needed so the scan restarts from 0.
        for (i in syncedCount until items.size) {
            if (items[i].msgType != MsgTypeEnum.notification) {
                consecutiveCount = 1
                continue
            } else {
                val attachment = items[i].attachment as NotificationAttachment
                // A notification that is not a join also breaks the run and restarts the count at
                // 1, as any other message type does above.
                consecutiveCount = if (joinTypes.contains(attachment.type)) {
                    consecutiveCount + 1
                } else {
                    1
                }
                // Counting starts at 1, so after a text message three join notifications in a row
                // give 2, 3 and 4. The third becomes the look-more marker, and the fourth and
                // later ones, at 5 and above, are hidden.
                if (consecutiveCount == 4) {
                    moreJoinGroupArray.add(items[i])
                }
                if (consecutiveCount > 4) {
                    goneJoinNotificationArray.add(items[i])
                }
            }
        }
        syncedCount = items.size
    }

    /**
     * Loads up to limit messages older than anchor through the repository's queryMessageListEx.
     * When service is null, or no future comes back, the callback is never invoked, so callers
     * must not wait on it.
     */
    fun queryOldMessages(
        service: ChatRepository?,
        limit: Int,
        anchor: IMMessage?,
        callback: RequestCallbackWrapper<List<IMMessage>>
    ) {
        val future: InvocationFuture<List<IMMessage>>? =
            service?.queryMessageListEx(
                anchor,
                QueryDirectionEnum.QUERY_OLD,
                limit,
                true
            ) as InvocationFuture<List<IMMessage>>?
        future?.setCallback(callback)
    }

    /**
     * Linear scan of the team's muted members for accId. A null repository or a null or empty
     * member list gives false.
     */
    fun isMutedMember(service: ChatRepository?, tid: String, accId: String): Boolean {
        if (service == null) {
            return false
        }
        val members = service.queryMutedTeamMembers(tid)
        if (members.isNullOrEmpty()) {
            return false
        }
        for (member in members) {
            if (member?.account == accId) {
                return true
            }
        }
        return false
    }

    fun isMutedIn(sessionType: Int, tid: String, accId: String): Boolean {
        val service: ChatRepository? = MessageRepositoryFactory.create(sessionType)
        return service != null && isMutedMember(service, tid, accId)
    }

    /**
     * Returns the default manager label unless list holds exactly one account. In that case it
     * uses that member's managerType description, when the member is found and the description is
     * non-null. Zero accounts, or several, keep the default.
     */
    fun resolveRoleTitle(
        originMessage: IMMessage,
        list: List<String>
    ): String {
        var roleTitle = "管理员"

        if (list.size > 1 || list.isEmpty()) return roleTitle

        val teamMember =
            GroupSessionManager.getInstance().getTeamMember(
                MessageRepositoryFactory.create(originMessage.sessionType.value),
                originMessage.sessionId,
                list[0]
            )
        if (teamMember != null) {
            roleTitle = TeamMemberExtension.create(teamMember).managerType?.desc ?: roleTitle
        }

        return roleTitle
    }

    /**
     * Only an AllMute entry produces text: a Cancel value yields the cancel phrase and any other
     * mode the mute phrase. Other changed fields add nothing, so an update without AllMute gives
     * an empty string and the notification shows only the sender name.
     */
    private fun buildUpdateText(
        sessionId: String,
        attachment: UpdateTeamAttachment
    ): String {
        val sb = StringBuilder()
        val updatedFields = attachment.updatedFields
        for ((key, value) in updatedFields.entries) {
            if (key === TeamFieldEnum.AllMute) {
                if (value as TeamAllMuteModeEnum == TeamAllMuteModeEnum.Cancel) {
                    sb.append("取消群全员禁言")
                } else {
                    sb.append("群全员禁言")
                }
            }
        }
        return sb.toString()
    }

    // 与上一条显示时间的消息相隔超过15分钟时才显示时间
    fun shouldShowTime(message: IMMessage): Boolean {
        // A uuid's reference is captured the first time it is seen and then kept, so rebinding a
        // message gives the same answer even after later calls moved lastMessage. The first pass
        // over the list therefore decides every reference, in the order the calls arrive.
        if (!showTimeItems.containsKey(message.uuid)) {
            showTimeItems[message.uuid] = lastMessage
        }
        if (showTimeItems[message.uuid] == null) {
            lastMessage = message
            return true
        }
        // The gap must exceed 15 minutes (900000 ms), and Math.abs makes the direction irrelevant.
        // A message exactly 15:00 after its reference gets no time; one 15:01 after does, and it
        // becomes the new lastMessage.
        if (Math.abs(message.time - showTimeItems[message.uuid]!!.time) > 15 * 60 * 1000) {
            lastMessage = message
            return true
        }
        return false
    }

    /**
     * Follows the same contract as queryOldMessages, but goes through pullMessageHistoryEx
     * starting from timestamp; a null service means the callback never fires.
     */
    fun pullMessageHistory(
        service: ChatRepository?,
        anchor: IMMessage?,
        timestamp: Long,
        limit: Int,
        callback: RequestCallbackWrapper<List<IMMessage>>
    ) {
        val future: InvocationFuture<List<IMMessage>>? =
            service?.pullMessageHistoryEx(
                anchor,
                timestamp,
                limit,
                QueryDirectionEnum.QUERY_OLD,
                true
            ) as InvocationFuture<List<IMMessage>>?
        future?.setCallback(callback)
    }

    /**
     * Resolves each account in order, suspending once per lookup, and joins the names with commas
     * and no trailing comma. For example, accounts [a, self] give "nameOfA,你". An account with no
     * user info appears as the raw account string.
     */
    suspend fun getToNamesByUserInfo(list: List<String>): String {
        val sb = StringBuffer()
        for (i in list.indices) {
            val userInfo: NimUserInfo? = fetchNimUserInfo(list[i])
            var toName: String? = null
            if (userInfo == null) {
                toName = list[i]
            } else if (getCurrentAccount() == list[i]) {
                toName = "你"
            } else {
                toName = getDisplayName(userInfo.account) ?: userInfo.name
            }
            if (i < list.size - 1) {
                sb.append("$toName,")
            } else {
                sb.append(toName)
            }
        }

        return sb.toString()
    }

    /**
     * Answers from UserInfoManager's cache when possible. Otherwise it fetches from the NIM user
     * service and resumes with the first returned entry, or with null on an empty result, a
     * failure or an exception.
     */
    suspend fun fetchNimUserInfo(account: String): NimUserInfo? {
        return suspendCancellableCoroutine { continuation: CancellableContinuation<NimUserInfo?> ->
            val cachedInfo = getCachedUserInfo(account)
            if (cachedInfo != null) {
                continuation.resume(cachedInfo)
            } else {
                fetchUserInfoRemote(listOf<String>(account),
                    object : RequestCallback<List<NimUserInfo>?> {
                        override fun onSuccess(data: List<NimUserInfo>?) {
                            continuation.resume(data?.firstOrNull())
                        }

                        override fun onFailed(errorCode: Int) {
                            continuation.resume(null)
                        }

                        override fun onException(e: Throwable) {
                            continuation.resume(null)
                        }
                    })
            }
        }
    }

    /**
     * Callback counterpart of fetchNimUserInfo. A null or empty account fails at once, and the
     * cache is tried next. A remote result must contain an entry for this exact account, or
     * onLoadFailed is called. Each path calls one of the two callback methods.
     */
    fun fetchUserInfo(account: String?, callback: UserInfoCallback) {
        if (account.isNullOrEmpty()) {
            callback.onLoadFailed()
        } else {
            val cachedInfo = getCachedUserInfo(account)
            if (cachedInfo != null) {
                callback.onUserInfoLoaded(cachedInfo)
            } else {
                fetchUserInfoRemote(listOf<String>(account),
                    object : RequestCallback<List<NimUserInfo>?> {
                        override fun onSuccess(data: List<NimUserInfo>?) {
                            val userInfo = data?.firstOrNull {
                                it.account == account
                            }
                            if (userInfo != null) {
                                callback.onUserInfoLoaded(userInfo)
                            } else {
                                callback.onLoadFailed()
                            }
                        }

                        override fun onFailed(errorCode: Int) {
                            callback.onLoadFailed()
                        }

                        override fun onException(e: Throwable) {
                            callback.onLoadFailed()
                        }
                    })
            }
        }
    }

    /**
     * Builds a "prefix HH:mm" label. Today, yesterday and the day before get fixed words, other
     * dates in the same week get a weekday name, and anything else gets yyyy-MM-dd. For example,
     * 09:05 today gives "今天 09:05". Future times count as today.
     */
    fun formatRelativeTime(timestamp: Long): String {
        val recordDate = Date(timestamp)
        val currentDate = Date()

        val todayStart = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time

        val yesterdayStart = Date(todayStart.time - 24 * 60 * 60 * 1000)
        val dayBeforeYesterdayStart =
            Date(yesterdayStart.time - 24 * 60 * 60 * 1000)
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val prefix = when {
            !recordDate.before(todayStart) -> "今天"
            !recordDate.before(yesterdayStart) -> "昨天"
            !recordDate.before(dayBeforeYesterdayStart) -> "前天"
            isSameWeek(recordDate, currentDate) -> getDayOfWeek(recordDate)
            else -> dateFormatter.format(recordDate)
        }

        val timeStr = sdf.format(recordDate)
        return "$prefix $timeStr"
    }

    /**
     * Compares WEEK_OF_YEAR within one year. Across a year boundary it compares only when the
     * earlier date lies in December, where Calendar can number late-December days as week 1 of the
     * next year. Years that differ by more than one never match.
     */
    private fun isSameWeek(date1: Date, date2: Date): Boolean {
        val calendar1 = Calendar.getInstance()
        val calendar2 = Calendar.getInstance()
        calendar1.time = date1
        calendar2.time = date2

        val yearDiff = calendar1[Calendar.YEAR] - calendar2[Calendar.YEAR]

        if (yearDiff == 0) {
            return calendar1[Calendar.WEEK_OF_YEAR] == calendar2[Calendar.WEEK_OF_YEAR]
        } else if (yearDiff == 1 && calendar2[Calendar.MONTH] == Calendar.DECEMBER) {
            return calendar1[Calendar.WEEK_OF_YEAR] == calendar2[Calendar.WEEK_OF_YEAR]
        } else if (yearDiff == -1 && calendar1[Calendar.MONTH] == Calendar.DECEMBER) {
            return calendar1[Calendar.WEEK_OF_YEAR] == calendar2[Calendar.WEEK_OF_YEAR]
        }
        return false
    }

    /**
     * DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the array
     * that starts with 星期日.
     */
    private fun getDayOfWeek(date: Date): String {
        val weekdays =
            arrayOf<String>("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")
        val calendar = Calendar.getInstance().apply {
            time = date
        }
        return weekdays[calendar[Calendar.DAY_OF_WEEK] - 1]
    }

    /**
     * Inflates the layout and view holder for an adapter item type. The first matching branch
     * wins, so the order of checks decides the holder if two computed values coincide. Among
     * message branches, sums with a 1000 term use the left user-info layout. The 10000-, 20000-
     * and 80000-based sums without that term use the right one, and 50 and 51 split the same way.
     * Red envelope, title-level, topic-notice, notification, fetch-more, gone and bottom-space
     * types have their own layouts. Any unmatched type gets UndefViewHolder on the right layout.
     */
    fun createViewHolder(
        itemType: Int,
        parent: ViewGroup,
        context: Context
    ): BaseViewHolder {
        val viewHolder: BaseViewHolder
        if (itemType == MsgTypeEnum.notification.value || itemType == MsgTypeEnum.tip.value) {
            val binding = NimNotificationItemBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )

            viewHolder = NotificationViewHolder(binding)
        } else if (itemType == 1001) {
            val binding = NimFetchMoreItemBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )

            viewHolder = FetchMoreViewHolder(binding)
        } else if (itemType == 1002) {
            val binding = NimGoneItemBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )

            viewHolder = GoneViewHolder(binding)
        } else if (itemType == 1003 + MsgTypeEnum.text.value) {
            val binding = NimItemUserinfoLeftBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )

            viewHolder = TextViewHolder(binding)
        } else if (itemType == 10000 + 4 + MsgTypeEnum.text.value) {
            val binding = NimItemUserinfoRightBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )

            viewHolder = TextViewHolder(binding)
        } else if (itemType == 1003 + MsgTypeEnum.image.value) {
            val binding = NimItemUserinfoLeftBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )

            viewHolder = ImgViewHolder(binding)
        } else if (itemType == 10000 + 4 + MsgTypeEnum.image.value) {
            val binding = NimItemUserinfoRightBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )

            viewHolder = ImgViewHolder(binding)
        } else if (itemType == 1000 + 13) {
            val binding = NimItemUserinfoLeftBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )

            viewHolder = LinkViewHolder(binding)
        } else if (itemType == 1000 + 14) {
            val binding = NimItemUserinfoLeftBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )

            viewHolder = WikiLinkViewHolder(binding)
        } else if (itemType == 10000 + 4 + 10) {
            val binding = NimItemUserinfoRightBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )

            viewHolder = LinkViewHolder(binding)
        } else if (itemType == 10000 + 4 + 11) {
            val binding = NimItemUserinfoRightBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )

            viewHolder = WikiLinkViewHolder(binding)
        } else if (itemType == 1000 + 16) {
            val binding = NimItemUserinfoLeftBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )

            viewHolder = TopicViewHolder(binding)
        } else if (itemType == 10000 + 4 + 13) {
            val binding = NimItemUserinfoRightBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )

            viewHolder = TopicViewHolder(binding)
        } else if (itemType == 1000 + 15) {
            val binding = NimItemUserinfoLeftBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )

            viewHolder = LinkMsgHolder(binding)
        } else if (itemType == 10000 + 4 + 12) {
            val binding = NimItemUserinfoRightBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )

            viewHolder = LinkMsgHolder(binding)
        } else if (itemType == 1000 + 17) {
            val binding = NimItemUserinfoLeftBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )

            viewHolder = CommunityViewHolder(binding)
        } else if (itemType == 10000 + 4 + 14) {
            val binding = NimItemUserinfoRightBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )

            viewHolder = CommunityViewHolder(binding)
        } else if (itemType == 10000 + 1000 + 4) {
            val binding = NimItemUserinfoLeftBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )

            viewHolder = GameAttachViewHolder(binding)
        } else if (itemType == 20000 + 5) {
            val binding = NimItemUserinfoRightBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )

            viewHolder = GameAttachViewHolder(binding)
        } else if (itemType == 1000 + 18) {
            val binding = NimItemUserinfoLeftBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )

            viewHolder = RichTextHolder(binding)
        } else if (itemType == 10000 + 19) {
            val binding = NimItemUserinfoRightBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )

            viewHolder = RichTextHolder(binding)
        } else if (itemType == CustomAttachParser.RED_ENVELOPE_MSG
            || itemType == CustomAttachParser.RED_ENVELOPE_COIN_MSG
        ) {
            val binding = RedEnvelopeMsgItemBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )

            viewHolder = RedEnvelopeMsgHolder(binding)
        } else if (itemType == 60001) {
            val binding = ItemTitleLevelEntranceBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )

            viewHolder = TitleLevelEntranceHolder(binding)
        } else if (itemType == 1000 + 3 + CustomAttachParser.RED_PACKET) {
            val binding = NimItemUserinfoLeftBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )

            viewHolder = RedPacketViewHolder(binding)
        } else if (itemType == 10000 + CustomAttachParser.RED_PACKET + 4) {
            val binding = NimItemUserinfoRightBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )

            viewHolder = RedPacketViewHolder(binding)
        } else if (itemType == 1000 + 3 + CustomAttachParser.RED_PACKET_COIN) {
            val binding = NimItemUserinfoLeftBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )

            viewHolder = RedPacketViewHolder(binding)
        } else if (itemType == 10000 + CustomAttachParser.RED_PACKET_COIN + 4) {
            val binding = NimItemUserinfoRightBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )

            viewHolder = RedPacketViewHolder(binding)
        } else if (itemType == 70000 + 1000 + 4) {
            val binding = NimItemUserinfoLeftBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )

            viewHolder = EmojiImgViewHolder(binding)
        } else if (itemType == 80000 + 5) {
            val binding = NimItemUserinfoRightBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )

            viewHolder = EmojiImgViewHolder(binding)
        } else if (itemType == 70000 + 1000 + 5) {
            val binding = NimItemUserinfoLeftBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )

            viewHolder = WikiIndividualViewHolder(binding)
        } else if (itemType == 80000 + 6) {
            val binding = NimItemUserinfoRightBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )

            viewHolder = WikiIndividualViewHolder(binding)
        } else if (itemType == 51) {
            val binding = NimItemUserinfoRightBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )

            viewHolder = UndefViewHolder(binding)
        } else if (itemType == 50) {
            val binding = NimItemUserinfoLeftBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )

            viewHolder = UndefViewHolder(binding)
        } else if (itemType == CustomAttachParser.TRAN_TOPIC_NOTICE) {
            val binding = LayoutTopicNoticeBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
            viewHolder = TopicNoticeViewHolder(binding)
        } else if (itemType == 100000) {
            val binding = NimItemBottomSpaceBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )

            viewHolder = BottomSpaceHolder(binding)
        } else {
            val binding = NimItemUserinfoRightBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )

            viewHolder = UndefViewHolder(binding)
        }
        return viewHolder
    }

    /**
     * Names the sender for notification text: the raw fromAccount when no user info was found, 你
     * for the current account, and otherwise the team nick or user name. The !! throws if user is
     * null and the message has no fromAccount.
     */
    fun resolveSenderName(user: UserInfo?, message: IMMessage): String {
        val senderName = if (user == null) {
            message.fromAccount!!
        } else if (user.account == getCurrentAccount()) {
            "你"
        } else {
            getDisplayName(user.account) ?: user.name
        }

        return senderName
    }

    /**
     * Compares against NimManager's current account, so a null current account matches only
     * messages whose fromAccount is also null.
     */
    fun isSelfMessage(imMessage: IMMessage): Boolean {
        return imMessage.fromAccount == getCurrentAccount()
    }

    /**
     * Acts only on kick notifications (matchesType index 3: KickMember or SUPER_TEAM_KICK) whose
     * targets include the current account. It shows a toast, posts the session id under two
     * EventBus tags, then finishes the activity. For that type the attachment is cast to
     * MemberChangeAttachment.
     */
    fun handleKickedOut(activity: ComponentActivity, message: IMMessage) {
        if (message.msgType == MsgTypeEnum.notification) {
            val attachment = message.attachment as NotificationAttachment
            if (matchesType(
                    3,
                    attachment.type
                )
            ) {
                val accounts = (message.attachment as MemberChangeAttachment).targets
                val account = getCurrentAccount()
                if (accounts.contains(account)) {
                    ToastUtils2.showToastWithContext(activity, "您已被踢出群聊")
                    EventBus.getDefault().post(message.sessionId, "nim_leave_room")
                    EventBus.getDefault().post(
                        message.sessionId,
                        "notify_remove_room"
                    )
                    activity.finish()
                }
            }
        }
    }

    fun getCurrentAccount(): String? {
        return NimManager.getInstance().account
    }

    private fun getCachedUserInfo(account: String): NimUserInfo? {
        return UserInfoManager.getInstance().findUserInfo(account)
    }

    /**
     * Always queries the NIM user service, bypassing UserInfoManager's cache; results are not
     * written back to the cache here.
     */
    fun fetchUserInfoRemote(
        account: List<String>,
        callback: RequestCallback<List<NimUserInfo>?>
    ) {
        NIMClient.getService(UserService::class.java).fetchUserInfo(account).setCallback(callback)
    }

    /**
     * Seeds UserInfoManager with every user the NIM SDK holds locally, once per instance. Any
     * exception leads to a toast, a logout and a jump to phone authentication.
     */
    private fun loadAllUserInfo() {
        try {
            val allUserInfo =
                NIMClient.getService(UserService::class.java).allUserInfo
            if (allUserInfo != null) {
                UserInfoManager.getInstance().cacheUserInfos(allUserInfo)
            }
        } catch (e: Exception) {
            ToastUtils2.showToastWithContext(BTApp.context, "获取群用户信息失败，请重新登录")
            NimManager.getInstance().logout()
            SessionUtils.jumpToPhoneAuth(BTApp.context, false)
        }
    }

    /**
     * The cache is checked first. Only on a miss is the repository for sessionType queried, and a
     * null repository yields null.
     */
    fun getTeamMember(
        teamId: String,
        account: String,
        sessionType: Int
    ): TeamMemberInfo? {
        val member =
            GroupSessionManager.getInstance().getCachedTeamMember(teamId, account)
        return member
            ?: MessageRepositoryFactory.create(
                sessionType
            )?.queryTeamMemberBlock(teamId, account)
    }

    /**
     * -1 marks a message that is not custom or has no CustomAttachment; isCustomMessage relies on
     * this value.
     */
    fun getCustomType(message: IMMessage): Int {
        if (message.msgType == MsgTypeEnum.custom) {
            if (message.getAttachment() is CustomAttachment) {
                val attachment: CustomAttachment =
                    message.getAttachment() as CustomAttachment
                return attachment.type
            }
        }

        return -1
    }

    fun isCustomMessage(message: IMMessage): Boolean {
        return message.msgType == MsgTypeEnum.custom && getCustomType(
            message
        ) != -1
    }

    /**
     * Clears the fold and timestamp state. showTimeItems and the registered observers are kept, so
     * messages already seen keep their stored time reference.
     */
    fun reset() {
        lastMessage = null
        consecutiveCount = 1
        syncedCount = 0
        moreJoinGroupArray.clear()
        goneJoinNotificationArray.clear()
    }


    /**
     * Resumes a coroutine with the returned entry whose account matches. A null or empty result, a
     * failure or an exception resumes with null.
     */
    class ContinuationCallback (
        private val continuation: CancellableContinuation<NimUserInfo?>,
        private val account: String
    ): RequestCallback<List<NimUserInfo>> {
        override fun onSuccess(result: List<NimUserInfo>?) {
            if (result != null && result.isNotEmpty()) {
                result.forEach {
                    if (it.account == account) {
                        continuation.resume(it)
                    }
                }
            } else {
                continuation.resume(null)
            }
        }

        override fun onFailed(code: Int) {
            continuation.resume(null)
        }

        override fun onException(e: Throwable?) {
            continuation.resume(null)
        }

    }

    /**
     * Passes the returned entry matching account to callback; a failure or an exception calls
     * onLoadFailed.
     */
    class AccountMatchCallback (
        private val account: String,
        private val callback: UserInfoCallback
    ): RequestCallback<List<NimUserInfo>> {
        override fun onSuccess(result: List<NimUserInfo>?) {
            if (!result.isNullOrEmpty()) {
                result.forEach {
                    if (it.account == account) {
                        callback.onUserInfoLoaded(it)
                    }
                }
            }
        }

        override fun onFailed(code: Int) {
            callback.onLoadFailed()
        }

        override fun onException(e: Throwable?) {
            callback.onLoadFailed()
        }

    }

    /**
     * 用户资料查询结果回调
     */
    interface UserInfoCallback {
        fun onUserInfoLoaded(userInfo: NimUserInfo)
        fun onLoadFailed()
    }
}
