/*
 * Backs a group chat room screen: it holds the data-binding fields and LiveData that the room's
 * views read, and it issues the room's network calls. Most requests go through Rx and are stored
 * in subscriptionMap under an endpoint key, so a new call for the same key disposes the one still
 * pending. Suspend wrappers turn those Rx calls into single results for coroutine callers. The
 * game-card flow is a self-rescheduling loop on mainHandler: refreshGameCard fetches a card, posts
 * a delayed task that shows it and starts CountdownTimer, and posts another delayed task that
 * calls refreshGameCard again. stopCountDown and onCleared remove those pending tasks, either by
 * token or all at once.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.collection.arrayMapOf
import androidx.core.os.HandlerCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.common.db.db.DownloadDataBase
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.AnswerCountBean
import com.dalsalor.yiyuan.bean.chart.ChartSubscribeGameBean
import com.dalsalor.yiyuan.bean.chart.GetImGameCardBean
import com.dalsalor.yiyuan.bean.chart.ImGroupBottomNavigatorBean
import com.dalsalor.yiyuan.bean.chart.NimOnlineUserListBean
import com.dalsalor.yiyuan.bean.chart.NimTeamMemberBean
import com.dalsalor.yiyuan.bean.chart.OpenIdBean
import com.dalsalor.yiyuan.bean.chart.ReplayBean
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.emoji.ControlEmojiPagerBean
import com.dalsalor.yiyuan.bean.config.ChoiceConfigBean
import com.dalsalor.yiyuan.bean.wiki.WikiData
import com.dalsalor.yiyuan.manager.NimConfigManager
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.GsonUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import lib.base.core.model.BaseModel
import app.core.logic.web.ApiResponse2
import qsch.qtech.qtech.user.AppUtils
import qsch.qtech.qtech.user.RxResponseTransformers
import qsch.qtech.qtech.user.Logger2
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2
import okhttp3.ResponseBody
import qsch.qtech.qtech.try_.qtech.MessageRepositoryFactory

/**
 * subscriptionMap, setGetParams and setPostParams come from BaseVM. Several callbacks below set
 * their subscriptionMap entry back to null once the request ends, so for those keys a null entry
 * means nothing is pending.
 */
class ChartRoomViewModel : BaseVM<BaseModel>() {

    /**
     * Holds the countdown of the card currently shown. refreshGameCard replaces it for each new
     * card and finishes the old one before it sends the next request.
     */
    private var countDownTimer: CountDownTimer? = null
    private val tag = "ChartRoomViewModel"
    private val bottomNavigator = MutableLiveData<ImGroupBottomNavigatorBean>()
    var replayBean: ObservableField<ReplayBean> = ObservableField(ReplayBean())
    var hasPlan: ObservableField<Boolean> = ObservableField(false)
    var answerMode: ObservableField<Boolean> = ObservableField(false)
    var expanded: ObservableField<Boolean> = ObservableField(false)
    var unreadHint: ObservableField<String> = ObservableField("1条消息")
    var inputText = ObservableField<String>("")
    /** 表情面板是否展开 */
    var showEmoji = ObservableField<Boolean>(false)
    /** 输入框是否有字（任意字符） */
    val inputNotEmpty = ObservableField<Boolean>(false)
    /** 输入内容可发送（去掉空白后仍有内容） */
    val canSend = ObservableField<Boolean>(false)
    /** 输入栏处于输入状态（键盘或面板展开），回复条随之显示 */
    val inputVisible = ObservableField<Boolean>(false)
    /** 表情页开关配置是否加载失败；未加载时为 null */
    val emojiLoadFailed = ObservableField<Boolean>()
    /** 当前用户在群里的身份与禁言状态，刷新后通知标题栏 */
    val userStatusData = MutableLiveData<NimTeamMemberBean>()
    var chatEnabled = ObservableField<Boolean>(false)
    /**
     * A plain flag that is read and written only through getReserveEnabled and setReserveEnabled;
     * nothing else in this class acts on it.
     */
    private var reserveEnabled: Boolean = true
    var roomOwner: ObservableField<Boolean> = ObservableField(false)
    private val enterChartRoom by lazy {
        MutableLiveData<Boolean>()
    }
    val syncEnabled = ObservableField(true)
    var onlineUserData: MutableLiveData<BaseDataModel<NimOnlineUserListBean>> =
        MutableLiveData<BaseDataModel<NimOnlineUserListBean>>()
    private val appointGroupEnterChartRoom by lazy {
        MutableLiveData<Boolean>()
    }
    val roomTitle = ObservableField<String>("")
    /** 标题栏文字，及其在页面与顶栏里是否显示（由布局绑定读取） */
    val title = ObservableField<String>("")
    val titleVisible = ObservableField<Boolean>(false)
    val visible = ObservableField<Boolean>(false)
    /**
     * True from the moment refreshGameCard picks a card until CountdownTimer.onFinish or
     * stopCountDown runs. It is written with value, so every writer must run on the main thread.
     */
    private val countingDown = MutableLiveData<Boolean>(false)
    val cardVisible = ObservableField<Boolean>(false)
    /**
     * refreshGameCard always sets the picked card on both fields together: gameCard serves data
     * binding and gameCardData serves LiveData observers.
     */
    val gameCard = ObservableField<GetImGameCardBean.Data>()
    val gameCardData = MutableLiveData<GetImGameCardBean.Data>()
    val reserveGameResult by lazy {
        MutableLiveData<ChartSubscribeGameBean>()
    }
    private val switchConfig = MutableLiveData<HashMap<Int, ChoiceConfigBean>>()
    private val redEnvelopeResult = MutableLiveData<ResponseBody>()
    /**
     * Only requestRedPoints sets this flag to true. A successful updateRedPoint clears
     * hasUnreadNotice, but no method in this class clears hasUnreadMention.
     */
    var hasUnreadMention = ObservableField<Boolean>(false)
    var hasUnreadNotice = ObservableField<Boolean>(false)
    var emojiPagerControl = MutableLiveData<ControlEmojiPagerBean>()
    var emojiCollectResult: MutableLiveData<BaseDataModel<String>> =
        MutableLiveData<BaseDataModel<String>>()
    var emojiAddResult: MutableLiveData<BaseDataModel<String>> =
        MutableLiveData<BaseDataModel<String>>()
    /**
     * Only getBottomBar writes this field.
     */
    val silenced = ObservableField<Boolean>(false)

    /**
     * 倒计时文本
     * */
    val countDown = ObservableField<String>()

    /** 标题栏内容行只在有标题文字时显示 */
    fun isContentVisible(): Boolean = !title.get().isNullOrEmpty()

    /**
     * Bound to the main looper, so the delayed card tasks run on the main thread and may set
     * LiveData values directly.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    // 主线程延时任务的标记，用于按类别移除
    private val tokenNextReq by lazy {
        Any()
    }
    private val tokenCountDown by lazy {
        Any()
    }

    // 正在等待的用户群信息请求
    private var userRoomInfoContinuation: CancellableContinuation<BaseDataModel<NimTeamMemberBean>?>? = null

    @SuppressLint("CheckResult")
    fun fetchRoomConfig() {
        // Skips the request once the mute-time list has been loaded with a non-empty result. An
        // empty reply leaves the list empty, so a later call asks again. Errors are ignored.
        if (NimConfigManager.instance.muteTimes.size > 0) return
        val param = HashMap<String, Any>()
        param["code"] = "cf60d1e019cf480a9c24de483cebba1b"
        BTApp.getInstances().httpServer.getAppConfig(setGetParams(param))
            .compose(RxResponseTransformers.dataTransformer())
            .subscribe({
                if (it.size > 0) NimConfigManager.instance.muteTimes = ArrayList(it)
            }, {
            })
    }

    fun getBottomNavigator(tid: String, switcher: Int?) {
        // The empty handler swallows failures; on error, a non-success result or no data,
        // bottomNavigator keeps its previous value.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            val result = BTApp.getInstances().httpServer.getImGroupBottomNavigator(tid, switcher)
            if (result.isSuccess) {
                // A room without a navigator answers no data: nothing is shown then.
                result.data?.let { bottomNavigator.postValue(it) }
            }
        }
    }

    /**
     * Fire-and-forget: the response is discarded and failures are swallowed. The returned Job lets
     * the caller cancel or join the request.
     */
    fun getHowComment(tid: String, type: Int): Job =
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            BTApp.getInstances().httpServer.getHowComment(tid, type)
        }

    /**
     * 请求推荐游戏卡片，按服务端时间定时展示卡片并安排下一次请求
     */
    fun refreshGameCard(tid: String) {
        // Ending the old timer through onFinish hides the card and clears countingDown before a
        // new card can appear. This is needed because CountDownTimer.cancel does not call
        // onFinish.
        countDownTimer?.let {
            it.cancel()
            it.onFinish()
        }
        // Drops every task pending on this handler, both the delayed card display and the next
        // scheduled refresh, so only one refresh loop runs at a time.
        mainHandler.removeCallbacksAndMessages(null)
        val requestTimestamp = System.currentTimeMillis()
        // Disposes a request still in flight, so two replies cannot both schedule follow-up tasks.
        RxResponseTransformers.disposeQuietly(subscriptionMap["yunXinImApp/imGameCard"])
        val params = arrayMapOf<String, Any>("tid" to tid)
        BasePresenter.addGetParams(params)
        subscriptionMap["yunXinImApp/imGameCard"] = BTApp.getInstances()
            .httpServer
            .getImGameCard(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter {
                // A failed response or an empty card list ends the chain without reaching the
                // subscriber. No next request is scheduled then, and the loop stays stopped until
                // refreshGameCard is called again.
                it.isSuccess
            }
            .map {
                it.data as GetImGameCardBean
            }
            .filter {
                it.dataList.isNotEmpty()
            }
            .subscribe({
                // If nextHoldUpTime or nowTime is missing, the subscriber returns at once, and
                // neither a card nor a follow-up request is scheduled.
                val lastTriggerTimestamp = it.nextHoldUpTime?.toLong()?.times(1000) ?: return@subscribe
                var serverTimestamp = it.nowTime?.toLong() ?: return@subscribe
                // 用请求耗时校正服务端时间
                val deviation = System.currentTimeMillis() - requestTimestamp
                serverTimestamp += deviation
                // 下次请求的延时，额外多等 2 秒
                val compensation = Math.max(lastTriggerTimestamp - serverTimestamp, 0L) + 2_000

                // Used only by the debug log lines.
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSS")
                Log.d(tag, "getRecommendGameCard: 当前时刻->${sdf.format(Date(serverTimestamp))} 下次请求接口时刻->${sdf.format(Date(lastTriggerTimestamp))} 下次请求接口定时->$compensation")

                // 取第一个未安装的游戏
                var availableGame: GetImGameCardBean.Data? = null
                // Entries without a packageName are skipped. If every listed game is already
                // installed, no card is shown, but the next request is still scheduled below.
                for (game in it.dataList) {
                    val packageName = game.packageName ?: continue
                    if (!AppUtils.isAppInstalled(BTApp.getContext(), packageName)) {
                        availableGame = game
                        break
                    }
                }
                availableGame?.apply {
                    EventTracker.trackGameCardShow(
                        NimManager.getInstance().account,
                        NimManager.getInstance().roomName,
                        gameId?.toInt() ?: -1,
                        gameName
                    )
                    countingDown.value = true
                    gameCard.set(this)
                    gameCardData.value = this
                    val countDown = this.countNum?.toLong()?.times(1000) ?: return@subscribe
                    val endTime = this.endTime?.toLong()?.times(1000) ?: return@subscribe
                    // Delay before the card appears, chosen so the countdown ends at endTime.
                    // Example: endTime 1_000_100_000, countDown 10_000 and serverTimestamp
                    // 1_000_000_500 give 89_500 ms. The handler treats a negative delay as zero,
                    // so in that case the card shows at once.
                    val displayTime = endTime - countDown - serverTimestamp
                    Log.d(tag, "getRecommendGameCard: 卡片展示结束时刻->${sdf.format(Date(endTime))} 卡片倒计时->$countDown 展示倒计时定时->$displayTime")
                    // The timer is stored before it starts, so the next refreshGameCard,
                    // stopCountDown or onCleared can cancel it.
                    val timer = CountdownTimer(countDown)
                    countDownTimer = timer
                    HandlerCompat.postDelayed(
                        mainHandler,
                        {
                            cardVisible.set(true)
                            timer.start()
                        },
                        tokenCountDown,
                        displayTime
                    )
                }

                HandlerCompat.postDelayed(
                    mainHandler,
                    {
                        // Each run clears this handler and repeats the whole cycle with fresh
                        // server times.
                        refreshGameCard(tid)
                    },
                    tokenNextReq,
                    compensation
                )
            }, {
                it.printStackTrace()
            })
    }

    /**
     * An inner class, so its callbacks can write the view model's countDown, countingDown and
     * cardVisible.
     */
    private inner class CountdownTimer(millis: Long) :
        CountDownTimer(millis, 1000L) {
        // 倒计时，单位秒
        private var countTime: Long = millis / 1000

        override fun onTick(millisUntilFinished: Long) {
            countDown.set("${countTime--}s")
        }

        /**
         * refreshGameCard also calls this directly to reset the card before it fetches a new one.
         */
        override fun onFinish() {
            countingDown.value = false
            cardVisible.set(false)
        }
    }

    /**
     * 获取底部栏
     * @param tid 圈子ID
     * @param gameId 游戏ID
     * */
    suspend fun getBottomBar(tid: String, gameId: Int?) {
        // coroutineScope makes the database read a child task. If the network call throws, the
        // read is cancelled and the exception reaches the caller.
        coroutineScope {
            // Reads all download tasks on Dispatchers.IO while the bar request runs.
            val asyncTasks = async(Dispatchers.IO) {
                DownloadDataBase.getInstance(BTApp.getContext()).downloadTaskDao.allDownloadTask
            }
            val communityBar = BTApp.getInstances().httpServerKt.getImGroupBottomBar(BasePresenter.addGetParams(hashMapOf<String, Any>("tid" to tid)))

            val tasks = asyncTasks.await()
            // Example: with a type 0 entry A and a type 1 entry B, A is kept unless gameId matches
            // a downloaded task's gameId, in which case B replaces it. With no type 0 entry, B is
            // used. If gameId matches but there is no type 1 entry, result becomes null.
            var result = communityBar?.data?.find { it?.type == 0 }
            communityBar?.data?.find { it?.type == 1 }.let {
                if (result != null) {
                    if (tasks.map { it.gameId }.contains(gameId)) {
                        result = it
                    }
                } else {
                    result = it
                }
            }

            // True exactly when an entry was picked, which also means bottomNavigator gets a value.
            silenced.set(result != null)
            // Uses value rather than postValue, so the caller's coroutine must be running on the
            // main thread.
            result?.let { bottomNavigator.value = it }
        }
    }

    /**
     * 获取热评并作为本地消息插入会话
     * */
    suspend fun insertHotComment(tid: String, sessionType: Int) {
        coroutineScope {
            val model = BTApp.getInstances().httpServerKt.getHotComment(BasePresenter.addGetParams(hashMapOf<String, Any>("tid" to tid)))
            // Nothing is inserted when the response or its data is null.
            model?.data?.let {
                val imAttachment = CommunityAttachment(
                    it.leftHorn, it.title, it.desc, it.img, it.link, it.nimName, it.group, it.groupPrefix, it.groupSuffix, it.commentId,
                    it.shareUserId, 3, it.voteInfo, "", it.state, "", "", it.rightHorn, it.imageNum, it.linkMsgType, it.topicType, GsonUtils.toJsonString(it.topicImgList), it.messageId, it.shareUserNickname)
                val config = CustomMessageConfig()
                // Keeps the inserted comment from raising the session's unread count.
                config.enableUnreadCount = false
                val message = MessageBuilder.createCustomMessage(tid, MessageRepositoryFactory.toSessionType(sessionType), "", imAttachment, config)
                // The message appears as sent by the sharing user. insertLocalMessage stores it on
                // this device only and does not send it.
                message.fromAccount = it.shareUserAccId
                NIMClient.getService(MsgService::class.java).insertLocalMessage(message, it.shareUserAccId)
            }
        }
    }

    fun stopCountDown() {
        // Removes only the pending display task, so the next card request stays scheduled. cancel
        // does not call onFinish, so cardVisible keeps its current value; only countingDown is
        // cleared here.
        mainHandler.removeCallbacksAndMessages(tokenCountDown)
        countDownTimer?.cancel()
        countingDown.value = false
    }

    fun requestRedPoints(infoType: Int) {
        val param = HashMap<String, Any>()
        param["pointTypes"] = infoType
        // A previous request still pending is disposed, so only the latest reply sets the flags.
        subscriptionMap["redPoint/appRedPointShow"]?.let {
            if (!it.isDisposed) it.dispose()
        }
        val disposable = BTApp.getInstances().httpServer
            .appRedPointShow(setPostParams(param))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.code == 0) {
                    // A pointType 35 entry with a positive pointNum sets hasUnreadMention. A
                    // pointType 39 entry with a positive pointNum sets hasUnreadNotice. A non-zero
                    // code changes neither flag.
                    for (item in it.dataList) {
                        if (item.pointType == 35 && item.pointNum > 0) {
                            hasUnreadMention.set(true)
                            return@subscribe
                        }
                    }
                    for (item in it.dataList) {
                        if (item.pointType == 39 && item.pointNum > 0) {
                            hasUnreadNotice.set(true)
                            break
                        }
                    }
                }
            }, {
                Logger2.error(tag, it)
            })
        subscriptionMap["redPoint/appRedPointShow"] = disposable
    }

    fun updateRedPoint(infoType: Int) {
        val param: HashMap<String, Any> = HashMap()
        param["infoType"] = infoType
        subscriptionMap["redPoint/updateAppRedPoint"]?.let {
            if (!it.isDisposed) it.dispose()
        }
        val disposable = BTApp.getInstances().httpServer
            .updateAppRedPoint(setPostParams(param))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // On success only hasUnreadNotice is cleared, whatever infoType was sent. Failures
                // leave both flags as they were.
                if (it.code == 0) {
                    hasUnreadNotice.set(false)
                }
            }, {
                Logger2.error(tag, it)
            })
        subscriptionMap["redPoint/updateAppRedPoint"] = disposable
    }

    @SuppressLint("CheckResult")
    fun loadSwitchConfig() {
        val param = HashMap<String, Any>()
        param["code"] = "switchConfig"
        val httpServer = BTApp.getInstances().httpServer
        BasePresenter.addGetParams(param)
        // No schedulers are set, so the callbacks run on the thread that delivers the response.
        // postValue is used because that thread is not fixed here.
        httpServer.getSwitchConfig(param)
            .subscribe({
                it as BaseDataModel<List<ChoiceConfigBean>>
                // Starts from ControlEmojiPagerBean's defaults. Status 0 on a type 6 entry turns
                // off the network emoji page, and status 0 on a type 7 entry turns off the
                // collected emoji page. A non-zero code posts the defaults unchanged and still
                // marks loading as succeeded.
                val config = ControlEmojiPagerBean()
                if (it.code == 0) {
                    // If data is null, RxJava passes the NullPointerException thrown in onNext to
                    // the error callback, which marks loading as failed.
                    for (item in it.data!!) {
                        if (item.type == 6 && item.status == 0) {
                            config.showNetworkEmoji = false
                        }
                        if (item.type == 7 && item.status == 0) {
                            config.showCollectEmoji = false
                        }
                    }
                }
                emojiPagerControl.postValue(config)
                emojiLoadFailed.set(false)
            }, {
                emojiLoadFailed.set(true)
                Logger2.error(tag, it)
            })
    }

    fun addEmoji(ossUrl: String, originUrl: String) {
        val param = HashMap<String, Any>()
        param["picUrl"] = ossUrl
        RxResponseTransformers.disposeQuietly(subscriptionMap["yunXinImApp/emojiAdd"])
        subscriptionMap["yunXinImApp/emojiAdd"] =
            BTApp.getInstances().httpServer.emojiAdd(BasePresenter.buildPostBody(param))
                .subscribe({
                    subscriptionMap["yunXinImApp/emojiAdd"] = null
                    // originUrl travels as data in both outcomes, so the observer can tell which
                    // image the result belongs to.
                    val result = if (it.isSuccess) {
                        BaseDataModel.onSuccess(originUrl).apply {
                            message = "添加成功"
                        }
                    } else {
                        BaseDataModel.onFail<String>(it.message).apply {
                            data = originUrl
                        }
                    }
                    emojiAddResult.postValue(result)
                }, {
                    subscriptionMap["yunXinImApp/emojiAdd"] = null
                    emojiAddResult.postValue(BaseDataModel.onFail<String>("添加失败${it.message}").apply {
                        data = originUrl
                    })
                })
    }

    fun collectEmoji(resId: Int) {
        val param = HashMap<String, Any>()
        param["emojiId"] = resId
        RxResponseTransformers.disposeQuietly(subscriptionMap["yunXinImApp/emojiCollect"])
        subscriptionMap["yunXinImApp/emojiCollect"] =
            BTApp.getInstances().httpServer.emojiCollect(BasePresenter.buildPostBody(param))
                .subscribe({
                    subscriptionMap["yunXinImApp/emojiCollect"] = null
                    // Overwrites the server's data with the emoji id, so observers can match the
                    // result to the emoji.
                    it.data = resId.toString()
                    emojiCollectResult.postValue(it)
                }, {
                    subscriptionMap["yunXinImApp/emojiCollect"] = null
                    val result = BaseDataModel.onFail<String>(it.message).apply {
                        data = resId.toString()
                    }
                    emojiCollectResult.postValue(result)
                })
    }

    /**
     * Bridges the Rx call to a coroutine: the caller suspends until the request succeeds or fails.
     * Errors come back as an onFail model instead of an exception.
     */
    suspend fun fetchUserResume(accId: String): BaseDataModel<OpenIdBean>? =
        suspendCancellableCoroutine { continuation ->
            val params = HashMap<String, Any>()
            params["accid"] = accId
            params["type"] = 0
            RxResponseTransformers.disposeQuietly(subscriptionMap["membersinfo/getuserresume"])
            subscriptionMap["membersinfo/getuserresume"] =
                BTApp.getInstances().httpServer.getUserResume(setGetParams(params))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        subscriptionMap["membersinfo/getuserresume"] = null
                        continuation.resume(it)
                    }, {
                        subscriptionMap["membersinfo/getuserresume"] = null
                        continuation.resume(BaseDataModel.onFail(it.message))
                    })
        }

    /**
     * Follows the same pattern as fetchUserResume, except the subscription entry is not cleared
     * afterwards. Null values such as content are put into the map as they are.
     */
    suspend fun reportUser(tid: String, accId: String, type: Int, content: String?, msgId: Long): ApiResponse2? =
        suspendCancellableCoroutine { continuation ->
            val params = hashMapOf<String, Any?>(
                "accid" to accId,
                "type" to type,
                "tid" to tid,
                "content" to content,
                "msgid" to msgId
            )
            RxResponseTransformers.disposeQuietly(subscriptionMap["yunXinImApp/reportUser"])
            subscriptionMap["yunXinImApp/reportUser"] = BTApp.getInstances()
                .httpServer
                .reportUser(setPostParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    continuation.resume(it)
                }, {
                    continuation.resume(BaseDataModel.onFail<Any>(it.message))
                })
        }

    /**
     * No observeOn is applied, so resume is called on the thread that delivers the response. The
     * suspended coroutine still continues on its own dispatcher.
     */
    suspend fun fetchGameWiki(tid: String, status: Int, gameId: Int): BaseDataModel<WikiData>? =
        suspendCancellableCoroutine { continuation ->
            val params = hashMapOf<String, Any?>(
                "roomId" to tid,
                "status" to status,
                "gameId" to gameId
            )
            val wikiUrl = "gameWiki/getGameWikiPopUp"
            RxResponseTransformers.disposeQuietly(subscriptionMap[wikiUrl])
            subscriptionMap[wikiUrl] = BTApp.getInstances()
                .httpServer
                .getGameWikiPopUp(setGetParams(params))
                .subscribe({
                    continuation.resume(it)
                }, {
                    continuation.resume(BaseDataModel.onFail(it.message))
                })
        }

    suspend fun recallMessage(
        message: IMMessage,
        recallType: Int,
        accId: String,
        managerId: String
    ): ApiResponse2? =
        suspendCancellableCoroutine { continuation ->
            val params = hashMapOf<String, Any?>(
                "deleteMsgid" to message.serverId,
                "timetag" to message.time,
                "accid" to accId,
                "tid" to message.sessionId,
                "recallType" to recallType,
                "managerId" to managerId
            )
            RxResponseTransformers.disposeQuietly(subscriptionMap["yunXinImApp/messageRecall"])
            subscriptionMap["yunXinImApp/messageRecall"] = BTApp.getInstances()
                .httpServer
                .messageRecall(setPostParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    continuation.resume(it)
                }, {
                    continuation.resume(BaseDataModel.onFail<Any>(it.message))
                })
        }

    suspend fun fetchMessageCount(tid: String): ApiResponse2? = suspendCancellableCoroutine { continuation ->
        val params = hashMapOf<String, Any?>(
            "tid" to tid
        )
        RxResponseTransformers.disposeQuietly(subscriptionMap["yunXinImApp/roomMessageCount"])
        subscriptionMap["yunXinImApp/roomMessageCount"] = BTApp.getInstances()
            .httpServer
            .roomMessageCount(setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                continuation.resume(it)
            }, {
                continuation.resume(BaseDataModel.onFail<Any>(it.message))
            })
    }

    /**
     * Unlike most wrappers here, a failed request resumes with null instead of an onFail model.
     */
    suspend fun fetchAnswerCount(messageIds: ArrayList<String>): BaseDataListModel<AnswerCountBean>? =
        suspendCancellableCoroutine { continuation ->
            val params = hashMapOf<String, Any?>(
                "messageIds" to messageIds
            )
            RxResponseTransformers.disposeQuietly(subscriptionMap["yunXinImApp/getQuestionAnswerCount"])
            subscriptionMap["yunXinImApp/getQuestionAnswerCount"] = BTApp.getInstances()
                .httpServer
                .getQuestionAnswerCount(setPostParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    continuation.resume(it)
                }, {
                    continuation.resume(null)
                })
        }

    suspend fun muteUser(tid: String, accId: String, mute: Int, time: Long): Boolean =
        suspendCancellableCoroutine { continuation ->
            val params = hashMapOf<String, Any?>(
                "tid" to tid,
                "accid" to accId,
                "mute" to mute
            )
            // time is sent only when muting; an unmute request carries just tid, accid and mute.
            if (mute == 1) params["time"] = time
            RxResponseTransformers.disposeQuietly(subscriptionMap["yunXinImApp/userMuteManagement"])
            subscriptionMap["yunXinImApp/userMuteManagement"] = BTApp.getInstances()
                .httpServer
                .userMuteManagement(setPostParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    subscriptionMap["yunXinImApp/userMuteManagement"] = null
                    if (it.code == 0) continuation.resume(true)
                    else {
                        // A rejection message is shown to the user only when muting. Both
                        // rejection and error resume with false.
                        if (mute == 1) ToastUtils2.showToast(it.message)
                        continuation.resume(false)
                    }
                }, {
                    subscriptionMap["yunXinImApp/userMuteManagement"] = null
                    continuation.resume(false)
                })
        }

    suspend fun fetchUserRoomInfo(tid: String): BaseDataModel<NimTeamMemberBean>? =
        suspendCancellableCoroutine { continuation ->
            val params = HashMap<String, Any>()
            params["tid"] = tid
            RxResponseTransformers.disposeQuietly(subscriptionMap["yunXinImApp/getImUserRoomInfo"])
            // An earlier caller still waiting gets null, because its request was just disposed and
            // would otherwise never answer. The isActive check avoids resuming a continuation that
            // has already completed.
            userRoomInfoContinuation?.let { if (it.isActive) it.resume(null) }
            // Kept only so the next call can release it; it is not cleared after this call
            // completes.
            userRoomInfoContinuation = continuation
            subscriptionMap["yunXinImApp/getImUserRoomInfo"] = BTApp.getInstances()
                .httpServer
                .getImUserRoomInfo(setGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    subscriptionMap["yunXinImApp/getImUserRoomInfo"] = null
                    // Any non-zero code resumes with null, the same result as a failed request.
                    if (it.code == 0) continuation.resume(it)
                    else continuation.resume(null)
                }, {
                    subscriptionMap["yunXinImApp/getImUserRoomInfo"] = null
                    continuation.resume(null)
                })
        }

    fun requestOnlineUsers(tid: String) {
        val params = HashMap<String, Any>()
        params["tid"] = tid
        params["type"] = 0
        BasePresenter.addGetParams(params)
        RxResponseTransformers.disposeQuietly(subscriptionMap["yunXinImApp/getImRoomOnlineUsers"])
        subscriptionMap["yunXinImApp/getImRoomOnlineUsers"] = BTApp.getInstances()
            .httpServer
            .getImRoomOnlineUsers(setGetParams(params))
            .subscribe({
                subscriptionMap["yunXinImApp/getImRoomOnlineUsers"] = null
                // Every outcome posts a value, so observers see a failure model rather than
                // keeping a stale list. A non-success reply keeps only its message.
                if (it.isSuccess) {
                    onlineUserData.postValue(it)
                } else {
                    onlineUserData.postValue(BaseDataModel.onFail(it.message))
                }
            }, {
                subscriptionMap["yunXinImApp/getImRoomOnlineUsers"] = null
                onlineUserData.postValue(BaseDataModel.onFail(it.message))
            })
    }

    fun reserveGame(gameId: Int, gameType: Int) {
        val param = HashMap<String, Any>()
        param["gameId"] = gameId
        subscriptionMap["game/reserve"]?.let {
            if (!it.isDisposed) it.dispose()
        }
        BasePresenter.addGetParams(param)
        val disposable = BTApp.getInstances().httpServer
            .gameReserve(param)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Destructures the response into its code, message and game. Only code 0 posts a
                // result; other codes and errors post nothing.
                val (code, message, game) = it
                subscriptionMap["game/reserve"] = null
                if (code == 0) {
                    // The caller's gameType is paired with the returned game, so observers know
                    // which kind of entry was reserved.
                    reserveGameResult.postValue(ChartSubscribeGameBean(gameType, game))
                }
            }, {
                subscriptionMap["game/reserve"] = null
                it.printStackTrace()
            })
        subscriptionMap["game/reserve"] = disposable
    }

    suspend fun uploadImage(imagePath: String, accId: String): BaseDataListModel<String>? =
        suspendCancellableCoroutine { continuation ->
            RxResponseTransformers.disposeQuietly(subscriptionMap["upload/uploadImgForBusiness"])
            subscriptionMap["upload/uploadImgForBusiness"] = BTApp.getInstances()
                .httpServer
                .uploadImgForBusiness(
                    BasePresenter.buildMultipartBody(
                        arrayListOf(imagePath), 3, accId
                    )
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // A failed upload resumes with null and leaves this entry set.
                    subscriptionMap["upload/uploadImgForBusiness"] = null
                    continuation.resume(it)
                }, {
                    continuation.resume(null)
                })
        }

    override fun onCleared() {
        super.onCleared()
        // Stops the countdown and drops both the display task and the next refresh, which ends the
        // card loop once the view model is cleared.
        countDownTimer?.cancel()
        mainHandler.removeCallbacksAndMessages(null)
    }

    fun updateEmojiState(show: Boolean) {
        showEmoji.set(show)
    }

    /**
     * Reloads the current user's member info in the current room (NimManager.teamId); nothing is
     * posted without a room or when the request fails.
     */
    fun refreshUserStatus() {
        // Without a current room, nothing is requested.
        val tid = NimManager.getInstance().teamId ?: return
        viewModelScope.launch {
            // fetchUserRoomInfo releases an earlier refresh that is still waiting with null, so
            // only the latest reply updates userStatusData.
            fetchUserRoomInfo(tid)?.data?.let { userStatusData.value = it }
        }
    }

    fun getBottomNavigatorData(): LiveData<ImGroupBottomNavigatorBean> {
        return bottomNavigator
    }

    /**
     * Returned as MutableLiveData, so callers can write it as well as observe it.
     */
    fun getCountingDown(): MutableLiveData<Boolean> {
        return countingDown
    }

    fun getReserveEnabled(): Boolean {
        return reserveEnabled
    }

    fun setReserveEnabled(enabled: Boolean) {
        reserveEnabled = enabled
    }

}
