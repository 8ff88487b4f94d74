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
import qsch.qtech.qtech.user.AppManager
import common.core.base.utils.LogUtils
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
import imkit.core.team.data.repository.SessionTypeFactory
import qsch.qtech.qtech.try_.qtech.TeamRepository
import io.reactivex.functions.Consumer

/**
 * 网易云信管理器
 */
class NimManager {

    var account: String? = null
    var token: String? = null

    // 云信数据同步完成后的初始化
    private val observer = Observer<LoginSyncStatus> { status ->
        if (status == LoginSyncStatus.SYNC_COMPLETED) {
            // Runs off the main thread; only the login callback hops to Main.
            // setSyncCompleted(true) comes last, so the flag is set only after the managers and
            // listeners above have started.
            GlobalScope.launch {
                LogUtils.i("NimManager", " -------- 耗时:${System.currentTimeMillis() - loginStartTime} -------- ")
                LogUtils.i("NimManager", "当前云信账号 --> accid:$account")
                withContext(Dispatchers.Main) {
                    loginStateCallback?.onSuccess()
                }
                GroupSessionManager.getInstanceLazy().start()
                UserInfoManager.getInstance().startObserving()
                NewAitMessageManager.initialize()
                NewAitMessageManager.registerListener()
                initDisturbFilter()
                setSyncCompleted(true)
            }
        }
    }

    private fun observeService() {
        // The trailing true registers the observer rather than removing it.
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(Observer<List<IMMessage>> { messages ->
            messages.forEach { imMessage ->
                val message: Any? = imMessage.attachment
                // Only attachments of type RedEnvelopeMsgBean raise a popup; all other incoming
                // messages are ignored here.
                if (message is RedEnvelopeMsgBean) {
                    // 全局红包播报弹窗
                    val notification: (ViewGroup, GlobalNotificationManager.NotificationItem, CoroutineScope) -> View =
                        { parent, notification, scope ->
                            GlobalScope.launch {
                                // Without a tid the exposure event is skipped, but the popup is
                                // still built and shown.
                                val tid = message.tid ?: return@launch
                                val team = MyGroupListManager.getInstance().getImTeam(message.sessionType, tid)
                                EventTracker.trackRedPack(
                                    tid,
                                    team?.extension,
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
                                // Awaiting the load job ties the avatar request to the
                                // notification's scope, so it is cancelled along with that scope.
                                binding
                                    .ivAuthor.load(message.author_icon) {
                                        transformations(CircleCropTransformation())
                                    }.job.await()
                            }

                            binding.tvAction.setOnClickListener {
                                // For a banned account the click does nothing and the popup stays
                                // open.
                                if (isAccountBanned()) {
                                    return@setOnClickListener
                                }
                                // Dismiss happens before the tid check, so the popup closes even
                                // when the message has no tid.
                                notification.dismiss() // 关闭浮窗
                                val tid = message.tid ?: return@setOnClickListener
                                // 埋点数据上报
                                GlobalScope.launch {
                                    val team = MyGroupListManager.getInstance().getImTeam(message.sessionType, tid)
                                    EventTracker.trackRedPackClick(
                                        tid,
                                        team?.extension,
                                        2,
                                        message.redPackType,
                                        message.reward_state,
                                        message.id,
                                        message.pollingId
                                    )
                                }
                                // 打开群聊
                                AppManager.getTopActivity()?.let { activity ->
                                    protectedOpenSession(tid, activity, NimEnterSourceType.FLOAT_NIM_MESSAGE, true)
                                }
                            }
                            binding.root
                        }
                    // One popup is queued per red envelope message, so a batch can queue several.
                    GlobalNotificationManager.getInstance().showNotification(notification)
                }
            }
        }, true)
    }

    var loginStartTime = 0L
    var loginStateCallback: LoginStateCallback? = null
    private var sdkInitialized = false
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
        account = accid
        token = imToken
        loginStartTime = System.currentTimeMillis()
        setSyncCompleted(false)
        loginNim()
    }

    private fun reLogin() {
        if (!account.isNullOrEmpty() && !token.isNullOrEmpty()) {
            loginNim()
        }
    }

    /** True once the login has finished its data sync. */
    fun isConnected(): Boolean = syncCompleted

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
        suspendCancellableCoroutine<Unit> { continuation ->
            val done = synchronized(waitNimDataSyncCompletedContinuation) {
                if (!syncCompleted) waitNimDataSyncCompletedContinuation.add(continuation)
                syncCompleted
            }
            if (done) continuation.resume(Unit)
        }
    }

    private fun loginNim() {
        // account and token must be set before this call.
        NIMClient.getService(AuthService::class.java).login(LoginInfo(account, token))
            .setCallback(object : RequestCallback<LoginInfo> {
                // Intentionally empty: success is reported by the sync observer once data sync
                // reaches SYNC_COMPLETED, not here.
                override fun onSuccess(param: LoginInfo?) {
                }

                // 登录失败，5 秒后重新登录
                override fun onFailed(code: Int) {
                    // Each failure schedules exactly one new attempt after 5 seconds.
                    GlobalScope.launch {
                        delay(5000L)
                        reLogin()
                    }
                }

                // 登录异常，5 秒后重新登录
                override fun onException(exception: Throwable?) {
                    GlobalScope.launch {
                        delay(5000L)
                        reLogin()
                    }
                }
            })
    }

    /**
     * 等待红包数据返回，请求出错时返回失败数据
     */
    private suspend fun awaitRedEnvelope(
        request: Observable<BaseDataModel<RedEnvelopeBean>>
    ): BaseDataModel<RedEnvelopeBean> = suspendCancellableCoroutine { continuation ->
        request.subscribe({
            // The first emitted value completes the wait. Errors also resume normally with a
            // failed model, so callers never see an exception from the request.
            continuation.resume(it)
        }, { e ->
            continuation.resume(BaseDataModel.onFail(e.message))
        })
    }

    /**
     * 登录回调
     */
    interface LoginStateCallback {
        /**
         * 返回登录成功
         */
        fun onSuccess()
    }

    // Continuations suspended until the NIM data sync has completed
    private val waitNimDataSyncCompletedContinuation: MutableList<Continuation<Unit>> by lazy<MutableList<Continuation<Unit>>> {
        ArrayList()
    }

    /**
     * Posts a local recall tip into team tid. The tip uses the team member's nick, or the sender's
     * nick if no member is found.
     */
    private fun sendRevokeTip(imMsg: TeamRepository?, tid: String, message: IMMessage, scope: CoroutineScope) {
        scope.launch {
            val member = GroupSessionManager.getInstanceLazy().getTeamMember(imMsg, tid, message.fromAccount)
            val msg: IMMessage = MessageBuilder.createTipMessage(tid, SessionTypeFactory.create(message.sessionType.value))
            if (member == null) {
                msg.content = message.fromNick.toString() + "撤回了一条消息"
            } else {
                msg.content = member.getNick().toString() + "撤回了一条消息"
            }
            msg.status = MsgStatusEnum.success
            scope.launch {
                // The tip takes the recalled message's time, so it sorts where that message stood.
                // When imMsg is null nothing is saved.
                imMsg?.saveMessageToLocal(msg, true, message.time)
            }
        }
    }



    /**
     * Errors are turned into a failed model and resumed as success, so the waiting coroutine gets
     * no exception. t must be a Throwable, or the cast throws.
     */
    class RecEnvelopeErrorResumer<T>(private val continuation: CancellableContinuation<BaseDataModel<RecEnvelopeResultBean>>) : Consumer<T> {
        override fun accept(t: T) {
            deliverError(t as Throwable)
        }

        fun deliverError(e: Throwable) {
            continuation.resumeWith(Result.success(BaseDataModel.onFail(e.message)))
        }
    }

    /**
     * The unchecked cast is not checked at runtime. A wrong payload fails later, where the waiting
     * caller reads the model. A CancellableContinuation may be resumed only once, which holds for
     * every resumer here.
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

    class GameInfoErrorResumer<T>(private val continuation: CancellableContinuation<BaseDataModel<DataBean>>) : Consumer<T> {
        override fun accept(t: T) {
            deliverError(t as Throwable)
        }

        fun deliverError(e: Throwable) {
            continuation.resumeWith(Result.success(BaseDataModel.onFail(e.message)))
        }
    }
    
    /**
     * A null or empty url opens VerifyIDActivity with 1. Any other url opens in WebActivity with
     * the manager's track data.
     */
    class IdVerifyDialogCallback(private val url: String?, private val activity: Activity, private val manager: NimManager) : OKDialog.OkListener {
        override fun onConfirm() {
            if (TextUtils.isEmpty(url)) {
                VerifyIDActivity.jump(activity, 1)
            } else {
                WebActivity.jump(activity, url.orEmpty(), manager.getTrackData())
            }
        }

        /**
         * Cancelling only closes the dialog. There is no follow-up action.
         */
        override fun onCancel() {
        }
    }

    /**
     * Drops any error it receives, so the failure has no effect.
     */
    object IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            ignoreError(t)
        }

        fun ignoreError(e: Throwable?) {
        }
    }

    class ReserveResumer<T>(private val continuation: CancellableContinuation<ReserveRusult>) : Consumer<T> {
        override fun accept(t: T) {
            deliverResult(t as ReserveRusult)
        }

        fun deliverResult(rusult: ReserveRusult) {
            continuation.resumeWith(Result.success(rusult))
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
         * lazy defaults to synchronized initialization, so every caller shares one instance.
         */
        private val lazyInstance: NimManager by lazy { NimManager() }

        @JvmStatic
        fun getInstance(): NimManager = lazyInstance
    }
}
