/*
 * Wraps the NetEase IM SDK for the app as one shared instance, reached through getInstance. It
 * logs in, retries failed logins, and tracks whether the login's data sync has finished.
 * ensureSdkInit must run first: it registers the sync observer that calls loginCallback and sets
 * the sync flag, plus the message observers for red packet banners and revoke tips. Suspending
 * callers wait on that flag through a list of continuations, and that list is also its lock. The
 * instance also holds the current room, team and game state, and turns Rx HTTP requests into
 * suspend functions whose errors come back as failed models instead of exceptions.
 */
package com.dalsalor.yiyuan.manager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import coil.transform.CircleCropTransformation
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeMsgBean
import com.dalsalor.yiyuan.databinding.LayoutGlobalRewardBinding
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.nim.group.MyGroupListManager
import com.dalsalor.yiyuan.nim.session.GroupSessionManager
import com.dalsalor.yiyuan.nim.user.UserInfoManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification
import qsch.qtech.qtech.user.AppManager
import qsch.qtech.qtech.user.Logger2
import qsch.qtech.sq.analytics.EventTracker
import io.reactivex.Observable
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import android.app.Activity
import android.text.TextUtils
import com.dalsalor.yiyuan.bean.chart.RecEnvelopeResultBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean
import com.dalsalor.yiyuan.bean.details.ReserveRusult
import com.dalsalor.yiyuan.dialog.OKDialog
import com.dalsalor.yiyuan.main.user.activity.VerifyIDActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import kotlin.Result
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.Continuation
import qsch.qtech.qtech.try_.qtech.ChatRepository
import qsch.qtech.qtech.try_.qtech.MessageRepositoryFactory
import io.reactivex.functions.Consumer
import android.content.Context
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.collect.wiki.WikiPostData
import com.dalsalor.yiyuan.bean.share.CommunityManagerBean
import com.dalsalor.yiyuan.main.chat.helper.DisturbHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.netease.nimlib.sdk.InvocationFuture
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import common.core.app.chat.helper.circle.GameTypeManager
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.qtech.user.StringUtils2

/**
 * 网易云信管理器
 */
class NimManager {

    /**
     * Account and token of the last login2 call; reconnect reuses them and logout clears both.
     */
    var account: String? = null
    var token: String? = null

    // 云信数据同步完成后的初始化
    private val observer = Observer<LoginSyncStatus> { status ->
        if (status == LoginSyncStatus.SYNC_COMPLETED) {
            // Runs on a background coroutine; only the success callback moves to the main thread,
            // while the session, user, @ and no-disturb setup that follows stays off it.
            GlobalScope.launch {
                Logger2.info("NimManager", " -------- 耗时:${System.currentTimeMillis() - loginStartTime} -------- ")
                Logger2.info("NimManager", "当前云信账号 --> accid:$account")
                withContext(Dispatchers.Main) {
                    loginCallback?.onSuccess()
                }
                GroupSessionManager.getInstance().start()
                UserInfoManager.getInstance().startObserving()
                NewAitMessageManager.loadAllGroupTeam()
                NewAitMessageManager.registerListener()
                initDisturbFilter()
                // Marked completed last, so suspended senders resume only after the managers above
                // have started.
                setSyncCompleted(true)
            }
        }
    }

    /**
     * Registered once by ensureSdkInit. Each incoming message whose attachment is a red packet
     * posts a global banner, and each revoked team message gets a local tip in its session.
     */
    private fun observeService() {
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(Observer<List<IMMessage>> { messages ->
            messages.forEach { imMessage ->
                val message: Any? = imMessage.attachment
                // Only red packet attachments produce a banner; other incoming messages are
                // ignored here.
                if (message is RedEnvelopeMsgBean) {
                    // 全局红包播报弹窗
                    val notification: (ViewGroup, GlobalNotificationManager.Notification, CoroutineScope) -> View =
                        { parent, notification, scope ->
                            GlobalScope.launch {
                                // A message without a tid skips the shown-banner report.
                                val tid = message.tid ?: return@launch
                                val team = MyGroupListManager.getInstance().getImTeam(message.sessionType, tid)
                                // Reports that the banner was shown, with the same arguments as
                                // the click report below.
                                EventTracker.trackRedPack(
                                    tid,
                                    team?.getExtension,
                                    2,
                                    message.redPackType,
                                    message.reward_state,
                                    message.id,
                                    message.pollingId
                                )
                            }
                            val binding = LayoutGlobalRewardBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                            binding.bind(message)
                            scope.launch {
                                // Loads the author icon cropped to a circle; awaiting the job ties
                                // the load to the scope the banner supplies.
                                binding
                                    .ivAuthor.load(message.author_icon) {
                                        transformations(CircleCropTransformation())
                                    }.job.await()
                            }

                            binding.tvAction.setOnClickListener {
                                // A banned account can't act, so the tap does nothing and the
                                // banner stays up.
                                if (isAccountBanned()) {
                                    return@setOnClickListener
                                }
                                // The banner closes before the tid check, so a packet without a
                                // tid still closes it but reports no click and opens no group.
                                notification.dismiss() // 关闭浮窗
                                val tid = message.tid ?: return@setOnClickListener
                                // 埋点数据上报
                                GlobalScope.launch {
                                    val team = MyGroupListManager.getInstance().getImTeam(message.sessionType, tid)
                                    EventTracker.trackRedPackClick(
                                        tid,
                                        team?.getExtension,
                                        2,
                                        message.redPackType,
                                        message.reward_state,
                                        message.id,
                                        message.pollingId
                                    )
                                }
                                // 打开群聊
                                AppManager.getTopActivity()?.let { activity ->
                                    openSession(tid, activity, NimEnterSourceType.FLOAT_NIM_MESSAGE, true)
                                }
                            }
                            binding.root
                        }
                    // Posts the banner; the lambda above builds its view when the notification
                    // manager calls it with a parent, the notification itself and a scope.
                    GlobalNotificationManager.postNotification(GlobalNotificationManager.Notification(3000, null, notification))
                }
            }
        }, true)
        // 撤回的消息：它的会话里存入撤回提示
        MessageRepositoryFactory.create(SessionTypeEnum.Team.value)?.observeRevokeMessage(Observer<RevokeMsgNotification> { notification ->
            val message = notification.message
            // The observer listens on the team repository, but the tip is written through a
            // repository for the revoked message's own session type.
            sendRevokeTip(MessageRepositoryFactory.create(message.sessionType.value), message.sessionId, message, GlobalScope)
        }, true)
    }

    /**
     * Set by login2; the sync observer logs the time elapsed since it.
     */
    var loginStartTime = 0L
    /**
     * Called on the main thread when a sync completes, and also when login2 is called again for
     * the same account after sync.
     */
    var loginCallback: LoginCallback? = null
    /**
     * Makes ensureSdkInit register its observers only on the first call.
     */
    private var sdkInitialized = false
    /**
     * Written only while holding the continuation list's lock, so a waiter either sees true or is
     * queued before setSyncCompleted(true) drains the list.
     */
    private var syncCompleted = false

    /**
     * Registers the sync and message observers once; the splash screen calls it after the
     * privacy terms are accepted.
     */
    fun ensureSdkInit() {
        if (sdkInitialized) return
        sdkInitialized = true
        NIMClient.getService(AuthServiceObserver::class.java).observeLoginSyncDataStatus(observer, true)
        observeService()
    }

    /**
     * Logs in with the account and token the server gave the user; the sync observer reports
     * success.
     */
    fun login2(accid: String?, imToken: String?) {
        // Without an app login the room's account is a guest: read-only, and not the user's own.
        isPersistent = !SessionUtils.isLoggedIn()
        // Example: a second login2 with the same accid and token after sync only calls
        // loginCallback again; a different token, or a call before sync completes, starts a full
        // new login.
        if (syncCompleted && accid == account && imToken == token) {
            // Already logged in with this account: report success without a new login.
            GlobalScope.launch(Dispatchers.Main) { loginCallback?.onSuccess() }
            return
        }
        account = accid
        token = imToken
        loginStartTime = System.currentTimeMillis()
        // Reset before loginNim so awaitDataSyncCompleted callers suspend until this login's own
        // sync finishes.
        setSyncCompleted(false)
        loginNim()
    }

    /** Logs in again with the account and token of the last login. */
    fun reconnect() {
        // Does nothing after logout, which clears both values; this also ends the retry cycle that
        // loginNim's failure callbacks start.
        if (!account.isNullOrEmpty() && !token.isNullOrEmpty()) {
            loginNim()
        }
    }

    /** True once the login has finished its data sync. */
    val isConnected: Boolean
        get() = syncCompleted

    /**
     * Sets the flag under the list's lock. On true it copies and clears the waiting continuations
     * inside the lock and resumes them outside it, so resumed code never runs while holding the
     * lock. On false the list is left alone and waiters keep waiting.
     */
    private fun setSyncCompleted(completed: Boolean) {
        val waiting = synchronized(waitNimDataSyncCompletedContinuation) {
            syncCompleted = completed
            if (!completed) return
            ArrayList(waitNimDataSyncCompletedContinuation).also { waitNimDataSyncCompletedContinuation.clear() }
        }
        waiting.forEach { it.resume(Unit) }
    }

    /** Returns once the data sync of the login has completed. */
    suspend fun awaitDataSyncCompleted() {
        // Checks and enqueues under the same lock setSyncCompleted uses, so a completion between
        // the check and the add can't be missed; if the sync is already complete it resumes at
        // once.
        suspendCancellableCoroutine<Unit> { continuation ->
            val done = synchronized(waitNimDataSyncCompletedContinuation) {
                if (!syncCompleted) waitNimDataSyncCompletedContinuation.add(continuation)
                syncCompleted
            }
            if (done) continuation.resume(Unit)
        }
    }

    private fun loginNim() {
        // The login result only sets or clears the banned flag; success reaches loginCallback
        // through the sync observer, not from here.
        NIMClient.getService(AuthService::class.java).login(LoginInfo(account, token))
            .setCallback(object : RequestCallback<LoginInfo> {
                override fun onSuccess(param: LoginInfo?) {
                    accountBanned = false
                }

                // 登录失败，5 秒后重新登录
                override fun onFailed(code: Int) {
                    // The flag is recomputed on every failure, so a later failure with another
                    // code clears it again.
                    accountBanned = code == CODE_ACCOUNT_BANNED
                    // A banned account is not retried; any other failure schedules exactly one
                    // new attempt after 5 seconds.
                    if (accountBanned) return
                    GlobalScope.launch {
                        delay(5000L)
                        reconnect()
                    }
                }

                // 登录异常，5 秒后重新登录
                override fun onException(exception: Throwable?) {
                    // Exceptions retry the same way as failures but leave the banned flag
                    // unchanged.
                    GlobalScope.launch {
                        delay(5000L)
                        reconnect()
                    }
                }
            })
    }

    /** True while the login is a room's guest account (no app login): the room is read-only. */
    var isPersistent = false

    /**
     * The team whose session is current; isMuted and notifyAitCleared fall back to it.
     */
    var teamId: String? = null
    var sessionType: Int = SessionTypeEnum.Team.value
    /**
     * Room id and name stored by setRoom; getTrackData reports them.
     */
    var roomId: String = ""
    var roomName: String = ""

    /** The game and encyclopedia the user is looking at, for the wiki reports. */
    val wikiPostData = WikiPostData()

    /** The manager rights of the user in the current community. */
    var communityManager: CommunityManagerBean? = null

    var kickOutListener: KickOutListener? = null

    /**
     * Set by the login callbacks; isAccountBanned reads it, and the banner's action button checks
     * it before acting.
     */
    private var accountBanned = false

    fun setRoom(roomId: String, roomName: String) {
        this.roomId = roomId
        this.roomName = roomName
    }

    fun setGameInfo(gameId: Int, gameName: String?) {
        wikiPostData.gameId = gameId
        // A null game name is stored as an empty string.
        wikiPostData.gameName = gameName.orEmpty()
    }

    /** The app's own user id. */
    fun getUserId(): String = SessionUtils.getUserId().orEmpty()

    fun isAccountBanned(): Boolean = accountBanned

    /** Teams the user set to no-disturb are left out of the unread count. */
    private fun initDisturbFilter() {
        // Runs after each sync. The filter captures the account at that moment, so a login under
        // another account replaces it only when its own sync completes.
        val accid = account ?: return
        GroupSessionManager.getInstance().disturbFilter = { tid -> DisturbHelper.instance.isNoDisturb(accid, tid) }
    }

    /**
     * Uses the class's simple name for both tracker fields, plus the current room's name and id.
     */
    fun getTrackData(): TrackData = TrackData.createTrackData(NimManager::class.java.simpleName, NimManager::class.java.simpleName)
        .withName(roomName)
        .withId(roomId)

    fun logout() {
        // Clearing the account turns reconnect and any pending retry into no-ops, and the false
        // sync flag makes later awaitDataSyncCompleted callers suspend.
        NIMClient.getService(AuthService::class.java).logout()
        account = null
        token = null
        setSyncCompleted(false)
    }

    /** An app login is needed to act in the room; without one the login page opens. */
    fun checkLogin(activity: Activity): Boolean = SessionUtils.ensureLogin(activity)

    /** Posting needs a verified real name; otherwise the user is asked to verify. */
    fun checkRealNameAuth(activity: Activity): Boolean {
        // Order matters. Without an app login it returns false before the real-name check. An
        // authenticated user returns true. Anyone else sees a dialog whose confirm opens ID
        // verification, since its url is null, and the call returns false.
        if (!checkLogin(activity)) return false
        if (UserManager.getInstance().getUserData()?.isAuth == true) return true
        OKDialog(activity, IdVerifyDialogCallback(null, activity, this)).show()
        return false
    }

    /** True, with a notice, when the user is muted in [team] (the current team by default) or that team is muted for members. */
    fun isMuted(sessionType: Int, team: String? = teamId): Boolean {
        // Returns false, with no notice, when there is no team, no account or no repository for
        // the session type.
        val tid = team ?: return false
        val accid = account ?: return false
        val repository = MessageRepositoryFactory.create(sessionType) ?: return false
        val member = repository.queryTeamMemberBlock(tid, accid)
        val team = repository.queryTeamBlock(tid)
        // Example: a member not muted personally, in a team muted for all, counts as muted only
        // with the Normal type, so other member types can still post; a null member lookup never
        // counts as muted.
        val muted = member?.mute == true ||
            (team?.isAllMute == true && member?.type == TeamMemberType.Normal)
        if (muted) {
            StringUtils2.showMessage("你已被禁言")
        }
        return muted
    }

    /** Guest users may not take part in room activities; they are sent to log in. */
    fun interceptAction(): Boolean {
        // With no activity on top, a guest (isPersistent) is blocked and anyone else is allowed.
        // Otherwise the result is the opposite of checkLogin, which may open the login page.
        val activity = AppManager.getTopActivity() ?: return isPersistent
        return !checkLogin(activity)
    }

    /** The official badge image kept in a user's extension, for official accounts only. */
    fun imageFromMap(extensionMap: Map<String, Any?>?): String? {
        // Example: type 0 gives null, type 1 with image "x" gives "x"; a missing type or image
        // gives null.
        val type = extensionMap?.get("type") ?: return null
        if (type.toString() == "0") return null
        return extensionMap["image"]?.toString()
    }

    /**
     * Opens the circle of a team (isTid) or of a game, whose team is asked from the server.
     */
    fun openSession(id: String, activity: Activity, sourceType: NimEnterSourceType, isTid: Boolean) {
        // A team id opens the circle at once. Otherwise the id must parse as an integer game id,
        // or nothing happens.
        if (isTid) {
            GameTypeManager.openGamersCircle(activity, JumpEnterBean(tid = id, sourceType = sourceType))
            return
        }
        val gameId = id.toIntOrNull() ?: return
        // Runs on the main thread, where the team is fetched by game id before the circle opens.
        GlobalScope.launch(Dispatchers.Main) {
            val tid = GameTypeManager.fetchTid(gameId)
            GameTypeManager.openGamersCircle(activity, JumpEnterBean(tid = tid, gameId = gameId, sourceType = sourceType))
        }
    }

    fun quitTeam(session: ChatRepository?, teamId: String, callback: RequestCallback<Void?>) {
        // A null repository skips the request, and the callback is then never called.
        session?.quitTeam(teamId)?.setCallback(callback)
    }

    fun clearHistory(session: ChatRepository?, teamId: String, sessionType: SessionTypeEnum) {
        session?.clearChattingHistory(teamId, sessionType, false)
    }

    /** Leaves the chatting session, so its messages count as unread again. */
    fun removeSession(session: ChatRepository) {
        session.setChattingAccount(null, null)
    }

    fun findMessage(sessionType: Int, uuid: String?): IMMessage? {
        // A null or empty uuid, or no repository for the type, returns null; otherwise it returns
        // the first match of a one-item lookup.
        if (uuid.isNullOrEmpty()) return null
        return MessageRepositoryFactory.create(sessionType)
            ?.queryMessageListByUuidBlock(mutableListOf(uuid))
            ?.firstOrNull()
    }

    fun createTextMessage(sessionId: String, sessionType: SessionTypeEnum, text: String): IMMessage =
        MessageBuilder.createTextMessage(sessionId, sessionType, text)

    fun createCustomMessage2(sessionId: String, sessionType: SessionTypeEnum, attachment: MsgAttachment): IMMessage =
        MessageBuilder.createCustomMessage(sessionId, sessionType, null, attachment)

    fun sendMessage(context: Context, message: IMMessage, callback: RequestCallback<Void>) {
        NIMClient.getService(MsgService::class.java).sendMessage(message, false).setCallback(callback)
    }

    /** Sends once the login has synced; null when there is no login to send with. */
    suspend fun sendMessageSuspend(message: IMMessage): InvocationFuture<Void>? {
        // Returns null at once with no account. Otherwise it suspends until the sync completes,
        // which can last through several retry cycles while the login keeps failing.
        if (account.isNullOrEmpty()) return null
        awaitDataSyncCompleted()
        return NIMClient.getService(MsgService::class.java).sendMessage(message, false)
    }

    /** Keeps a sent message in the local history. */
    fun setCachedMessage(message: IMMessage) {
        // Saved with the message's own time, so it sorts where it was sent.
        NIMClient.getService(MsgService::class.java).saveMessageToLocalEx(message, false, message.time)
    }

    fun deleteMessageHistory(message: IMMessage) {
        NIMClient.getService(MsgService::class.java).deleteChattingHistory(message, false)
    }

    fun updateMessageStatus(message: IMMessage) {
        NIMClient.getService(MsgService::class.java).updateIMMessageStatus(message)
    }

    /** Stores the red packet message whose attachment the caller has updated. */
    fun refreshRedPackMessage(message: IMMessage?, redPacket: RedEnvelopeBean? = null) {
        message ?: return
        // A null message is ignored; otherwise the message as it now stands is written back
        // through the SDK.
        NIMClient.getService(MsgService::class.java).updateIMMessage(message)
    }

    /** The current session's @ was read: the @ cache of the session is dropped. */
    fun notifyAitCleared() {
        // With no current team nothing is dropped.
        teamId?.let { NewAitMessageManager.removeCache(it) }
    }

    /**
     * A request error resumes with a result carrying code -1 and the error text, so callers check
     * the code instead of catching.
     */
    suspend fun fetchReserveInfo(gameId: String): ReserveRusult = suspendCancellableCoroutine { continuation ->
        val params = mutableMapOf<String, Any>("gameId" to gameId)
        BTApp.getInstances().httpServer.reserveGame(BasePresenter.addGetParams(params))
            .subscribe(ReserveResumer(continuation), Consumer<Throwable> { e ->
                continuation.resume(ReserveRusult().apply { code = -1; message = e.message })
            })
    }

    /**
     * Response code 0 maps to a success model with its data; any other code, or a request error,
     * maps to a failed model with the message.
     */
    suspend fun fetchGameInfo(gameId: String): BaseDataModel<DataBean> = suspendCancellableCoroutine { continuation ->
        val params = mutableMapOf<String, Any>("gameId" to gameId)
        BTApp.getInstances().httpServer.getGameDetail(BasePresenter.addGetParams(params))
            .map { result -> if (result.code == 0) BaseDataModel.onSuccess(result.data) else BaseDataModel.onFail<DataBean>(result.message) }
            .subscribe(GameInfoResumer(continuation), GameInfoErrorResumer(continuation))
    }

    /** The current state of a red packet message's envelope. */
    suspend fun fetchRedEnvelope(msg: RedEnvelopeMsgBean): BaseDataModel<RedEnvelopeBean> {
        // Both values are sent as get parameters.
        val params = mutableMapOf<String, Any>("id" to msg.id, "pollingId" to msg.pollingId)
        return awaitRedEnvelope(BTApp.getInstances().httpServer.getImHbInfo(BasePresenter.addGetParams(params)))
    }

    /** Opens (receives) an envelope; an error comes back as a failed model. */
    suspend fun fetchRedEnvelopeResult(id: Int, pollingId: String): BaseDataModel<RecEnvelopeResultBean> =
        suspendCancellableCoroutine { continuation ->
            val params = mutableMapOf<String, Any>("id" to id, "pollingId" to pollingId)
            // Unlike the other requests, this one sends a post body; errors resume with a failed
            // model.
            BTApp.getInstances().httpServer.receiveImHb(BasePresenter.buildPostBody(params))
                .subscribe(RecEnvelopeResumer(continuation), RecEnvelopeErrorResumer(continuation))
        }

    /** Reports that a pop-up entry was opened; a failed report is dropped. */
    fun reportPopupEvent(popId: Any?, contentId: Any?) {
        // Each id is sent as its toString text.
        val params = mutableMapOf<String, Any>("popId" to popId.toString(), "contentId" to contentId.toString())
        BTApp.getInstances().httpServer.reportEvent(BasePresenter.addGetParams(params))
            .subscribe(Consumer { }, IgnoreErrorConsumer)
    }

    interface KickOutListener {
        fun onKickOut()
    }

    /**
     * 等待红包数据返回，请求出错时返回失败数据
     */
    private suspend fun awaitRedEnvelope(
        request: Observable<BaseDataModel<RedEnvelopeBean>>
    ): BaseDataModel<RedEnvelopeBean> = suspendCancellableCoroutine { continuation ->
        request.subscribe({
            continuation.resume(it)
        }, { e ->
            continuation.resume(BaseDataModel.onFail(e.message))
        })
    }

    /**
     * 登录回调
     */
    interface LoginCallback {
        /**
         * 返回登录成功
         */
        fun onSuccess()
    }

    // Continuations suspended until the NIM data sync has completed
    private val waitNimDataSyncCompletedContinuation: MutableList<Continuation<Unit>> by lazy<MutableList<Continuation<Unit>>> {
        // Created lazily; besides holding the waiters, this list is the lock that guards
        // syncCompleted.
        ArrayList()
    }

    /**
     * The tip names the sender by team nickname, or by the sender's nick when no member or
     * nickname is found. It is marked successful and saved to local history at the revoked
     * message's time, so it appears where the message was.
     */
    private fun sendRevokeTip(imMsg: ChatRepository?, tid: String, message: IMMessage, scope: CoroutineScope) {
        scope.launch {
            val member = GroupSessionManager.getInstance().getTeamMember(imMsg, tid, message.fromAccount)
            val msg: IMMessage = MessageBuilder.createTipMessage(tid, MessageRepositoryFactory.toSessionType(message.sessionType.value))
            if (member == null || member.teamNick.isNullOrEmpty()) {
                msg.content = message.fromNick.toString() + "撤回了一条消息"
            } else {
                msg.content = member.teamNick.toString() + "撤回了一条消息"
            }
            msg.status = MsgStatusEnum.success
            scope.launch {
                imMsg?.saveMessageToLocal(msg, true, message.time)
            }
        }
    }



    /**
     * Rx error consumers like this one turn an error into a failed model, so the suspending call
     * resumes normally instead of throwing.
     */
    class RecEnvelopeErrorResumer<T>(private val continuation: CancellableContinuation<BaseDataModel<RecEnvelopeResultBean>>) : Consumer<T> {
        override fun accept(t: T) {
            // Casts its input to Throwable, so it works only as an error consumer.
            deliverError(t as Throwable)
        }

        fun deliverError(e: Throwable) {
            continuation.resumeWith(Result.success(BaseDataModel.onFail(e.message)))
        }
    }

    /**
     * Rx success consumers like this one cast the item and resume the continuation with it
     * unchanged.
     */
    class RecEnvelopeResumer<T>(private val continuation: CancellableContinuation<BaseDataModel<RecEnvelopeResultBean>>) : Consumer<T> {
        override fun accept(t: T) {
            deliverModel(t as BaseDataModel<RecEnvelopeResultBean>)
        }

        fun deliverModel(model: BaseDataModel<RecEnvelopeResultBean>) {
            continuation.resumeWith(Result.success(model))
        }
    }

    class GameInfoResumer<T>(private val continuation: CancellableContinuation<BaseDataModel<DataBean>>) : Consumer<T> {
        override fun accept(t: T) {
            deliverModel(t as BaseDataModel<DataBean>)
        }

        fun deliverModel(model: BaseDataModel<DataBean>) {
            continuation.resumeWith(Result.success(model))
        }
    }

    /**
     * Same error-to-failed-model conversion for the game detail request.
     */
    class GameInfoErrorResumer<T>(private val continuation: CancellableContinuation<BaseDataModel<DataBean>>) : Consumer<T> {
        override fun accept(t: T) {
            deliverError(t as Throwable)
        }

        fun deliverError(e: Throwable) {
            continuation.resumeWith(Result.success(BaseDataModel.onFail(e.message)))
        }
    }
    
    /**
     * Confirm opens ID verification when no url is given, or else opens the url with this
     * manager's track data; cancel does nothing.
     */
    class IdVerifyDialogCallback(private val url: String?, private val activity: Activity, private val manager: NimManager) : OKDialog.OkListener {
        override fun onConfirm() {
            if (TextUtils.isEmpty(url)) {
                VerifyIDActivity.jump(activity, 1)
            } else {
                WebActivity.jump(activity, url.orEmpty(), manager.getTrackData())
            }
        }

        override fun onCancel() {
        }
    }

    /**
     * Error consumer that swallows errors, so a failed report doesn't reach Rx's global error
     * handler.
     */
    object IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            ignoreError(t)
        }

        fun ignoreError(e: Throwable?) {
        }
    }

    /**
     * Same success pattern for reservation results.
     */
    class ReserveResumer<T>(private val continuation: CancellableContinuation<ReserveRusult>) : Consumer<T> {
        override fun accept(t: T) {
            deliverResult(t as ReserveRusult)
        }

        fun deliverResult(result: ReserveRusult) {
            continuation.resumeWith(Result.success(result))
        }
    }

    class RedEnvelopeResumer<T>(private val continuation: CancellableContinuation<BaseDataModel<RedEnvelopeBean>>) : Consumer<T> {
        override fun accept(t: T) {
            deliverModel(t as BaseDataModel<RedEnvelopeBean>)
        }

        fun deliverModel(model: BaseDataModel<RedEnvelopeBean>) {
            continuation.resumeWith(Result.success(model))
        }
    }

    companion object {
        /**
         * Created on the first getInstance call; Kotlin's default lazy is synchronized, so all
         * callers share one instance.
         */
        private val lazyInstance: NimManager by lazy { NimManager() }

        @JvmStatic
        fun getInstance(): NimManager = lazyInstance

        // NIM login answer for a banned account
        private const val CODE_ACCOUNT_BANNED = 422
    }
}
