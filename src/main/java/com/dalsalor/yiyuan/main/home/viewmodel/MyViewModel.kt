/*
 * Backs the user's "my" page: loads user-center modules, game lists, interest circles with
 * previews of their latest group messages, option settings, a paged list of H5 games, and several
 * red-point flags, and publishes each result through its own LiveData or ObservableField for the
 * UI to observe. Rx requests are stored in subscriptionMap under their endpoint path, and the
 * previous one under the same key is disposed before a new one starts. Coroutine loads keep their
 * Job in a field and cancel the running one before relaunching, so only the newest load writes its
 * LiveData. The circle flow goes from loadMyCircleList to getMyCircleList, which fans out per
 * circle to getValidMessage, getMessageContentPrefix, getMessageText and getContent.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Html
import android.text.SpannableString
import android.util.Log
import androidx.collection.ArrayMap
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.ModuleBean
import com.dalsalor.yiyuan.bean.MyInterestCircleBean
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.ReplayBean
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.GameInfoAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.LinkAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.RedEnvelopeMsgAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.RedPacketAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.TopicAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.WikiAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.WikiIndividualAttachment
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.init.MyOptionsBean
import com.dalsalor.yiyuan.bean.main.H5GameBean
import com.dalsalor.yiyuan.bean.main.MessageRedPointBean
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.enums.ChatGroupPromptType
import com.dalsalor.yiyuan.main.chat.helper.DisturbHelper
import com.dalsalor.yiyuan.main.chat.model.ait.AitManager
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.GsonUtils
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.welvezo.youxiaofugdtyz01.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.math.min
import app.core.common.callback.SimpleCallback
import qsch.qtech.qtech.try_.qtech.MessageRepositoryFactory
import app.core.common.helper.ChatRoomExitStore
import cloud.talrolor.common.user.report.ErrorReporter
import qsch.qtech.qtech.user.Logger2
import qsch.qtech.qtech.user.RxResponseTransformers
import com.dalsalor.yiyuan.nim.session.GroupSessionManager
import kotlinx.coroutines.async
import kotlinx.coroutines.Deferred
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import kotlinx.coroutines.coroutineScope
import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.dalsalor.yiyuan.bean.chart.MsgReplayBean
import kotlinx.coroutines.CancellableContinuation
import io.reactivex.functions.Consumer
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.InvocationFuture
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class MyViewModel : BaseVM<UserData>() {

    /**
     * Written only by subscribeRedPoint, which posts the whole response model, and read through
     * getRedPointDataValue.
     */
    private val redPointData = MutableLiveData<BaseDataModel<MessageRedPointBean>>()

    /**
     * True when at least one group returned by getHbRedPoint is not set to no-disturb for the
     * current account; a failed response leaves the last value in place.
     */
    val hasUnreadFlag = ObservableField(false)

    /**
     * Receives either the settingMyOptions response or a failure model that wraps the error
     * message, so observers read both outcomes from one stream.
     */
    private val optionsData: MutableLiveData<BaseDataModel<List<MyOptionsBean>>> =
        MutableLiveData<BaseDataModel<List<MyOptionsBean>>>()

    /**
     * Skipped when logged out. The response data is a list of group ids; for ["a","b"] with only
     * "a" set to no-disturb the flag becomes true, and an empty or null list sets it to false.
     */
    fun refreshHbRedPoint(){
        if (!UserManager.getInstance().isLoggedIn) {
            return
        }
        // Disposes the earlier request under this key so two responses cannot race to set
        // hasUnreadFlag.
        RxResponseTransformers.disposeQuietly(subscriptionMap["yunXinImApp/getHbRedPoint"])
        val params: MutableMap<String, Any> = LinkedHashMap()
        BasePresenter.addGetParams(params)
        subscriptionMap["yunXinImApp/getHbRedPoint"] =
            BTApp.getInstances().httpServer.getHbRedPoint(params)
                .filter { it.isSuccess }
                .map { it.data ?: listOf() }
                .subscribe(
                    { list ->
                        val flag=list.any { tid ->
                            !DisturbHelper.instance.isNoDisturb(NimManager.getInstance().account.orEmpty(), tid)
                        }
                        hasUnreadFlag.set(flag)
                    }, { it.printStackTrace() })
    }


    private var h5GamesData: MutableLiveData<List<H5GameBean>> = MutableLiveData()

    /**
     * Query map reused by every loadPage call, so whatever addGetParams put into it stays in place
     * across calls.
     */
    private var pageModel = HashMap<String, Any>()

    private val TAG = MyViewModel::class.java.name

    /**
     * 分页的h5游戏
     */
    fun getH5GamesDataValue(): MutableLiveData<List<H5GameBean>> = h5GamesData
    private val myCircleData: MutableLiveData<List<MyInterestCircleBean>> =
        MutableLiveData<List<MyInterestCircleBean>>()

    private val recommendCircleData: MutableLiveData<List<MyInterestCircleBean>> =
        MutableLiveData<List<MyInterestCircleBean>>()

    private val gameInfoData: MutableLiveData<List<GameInfoResult.DataBean>> =
        MutableLiveData<List<GameInfoResult.DataBean>>()

    private val gameListData: MutableLiveData<List<GameInfoResult.DataBean>> =
        MutableLiveData<List<GameInfoResult.DataBean>>()


    /**
     * Jobs for the three coroutine loads; each launcher cancels its own job before it starts a new
     * one.
     */
    private var myCircleJob: Job? = null
    private var myGameJob: Job? = null
    private var moduleJob: Job? = null


    /**
     * 是否存在对应类型的前缀
     */
    private suspend fun getMessageContentPrefix(recentContact: RecentContact): MyInterestCircleBean.MessagePreFix {
        // Each flag below is lazy, so the when block evaluates them in order and stops at the
        // first true one. A lower-ranked check, such as the JSON parse in isReplayToMe, only runs
        // when every check above it is false.
        val unreadMsg = getRecentUnreadMsg(recentContact)
        val account = NimManager.getInstance().account
        val readPack by lazy {
            unreadMsg.any { it.attachment is RedPacketAttachment }
        }
        val community by lazy {
            unreadMsg.any { it.attachment is CommunityAttachment }
        }
        val wiki by lazy {
            unreadMsg.any { it.attachment is WikiAttachment || it.attachment is WikiIndividualAttachment }
        }
        val ait by lazy {
            unreadMsg.any {
                ((it.remoteExtension?.get("at_list") as? List<*>) ?: emptyList<Any>()).contains(account)
            }
        }
        val reply by lazy {
            unreadMsg.any { it.isReplayToMe() }
        }
        val unRead by lazy {
            recentContact.unreadCount > 0
        }

        // Priority is red packet, then @mention, then reply to me, then community post, then wiki,
        // then plain unread. For example, unread messages holding both an @mention and a community
        // post give AIT.
        val prefixType = when {
            readPack -> {
                ChatGroupPromptType.RED_PACKAGE
            }

            ait -> {
                ChatGroupPromptType.AIT
            }

            reply -> {
                ChatGroupPromptType.REPLY
            }

            community -> {
                ChatGroupPromptType.COMMUNITY
            }

            wiki -> {
                ChatGroupPromptType.WIKI
            }

            unRead -> {
                ChatGroupPromptType.UNREAD
            }

            else -> {
                ChatGroupPromptType.NONE
            }
        }
        // Only the red-packet prefix carries a Spot (background, icon, colour, label); every other
        // type gets null.
        val messageSpot = when (prefixType) {
            ChatGroupPromptType.RED_PACKAGE -> {
                MyInterestCircleBean.MessagePreFix.Spot(
                    R.drawable.bg_circle_spot_red,
                    R.drawable.ic_my_group_hb,
                    Color.parseColor("#FF424F"),
                    "红包",
                )
            }

            else -> null
        }
        return MyInterestCircleBean.MessagePreFix(prefixType, messageSpot)
    }

    fun loadMyGame(refresh: Boolean = true, useCache: Boolean = true) {
        myGameJob?.cancel()
        // The handler only prints the exception, so a failed load leaves the game LiveData holding
        // its earlier values.
        myGameJob = viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }) {
            // refresh decides whether "my games" is republished; the recommended list is always
            // republished.
            getMyGame(myGame = refresh, recommendGame = true)
        }
    }


    /**
     * With state 10 the plain desc is used. Otherwise a non-empty title wins, else desc is parsed
     * as HTML and emoji codes are replaced. A null result becomes "".
     */
    private fun CommunityAttachment.getCommunityTitle(): CharSequence =
        (if (state != 10) {
            title?.takeIf { it.isNotEmpty() } ?: EmojiReplaceUtil.replaceEmoji(
                SpannableString(Html.fromHtml(desc))
            )
        } else {
            desc
        }) ?: ""


    /**
     * Sends each tid with its recorded exit time in seconds (0 when none is stored) and resumes
     * true only for response code 0; a network error resumes false and does not throw.
     */
    suspend fun exitGroups(exitList: List<String>): Boolean {
        return suspendCancellableCoroutine { continuation ->
            val map = HashMap<String, Any>()
            map["exitList"] = exitList.map {
                mapOf(
                    "tid" to it,
                    "exitTime" to (ChatRoomExitStore.getExitTimesInSeconds()[it] ?: 0L)
                )
            }
            BTApp.getInstances().getHttpServer()
                .replyImMessage(
                    BasePresenter.buildPostBody(
                        map
                    )
                ).subscribe(
                    {
                        continuation.resume(it.code == 0)
                    },
                    {
                        it.printStackTrace()
                        continuation.resume(false)
                    })

        }
    }

    /**
     * Reads the "replay_message" remote extension as ReplayBean JSON and compares its id, as a
     * string, with the current account; a missing extension or key, or a null parse result, gives
     * false.
     */
    private fun IMMessage.isReplayToMe(): Boolean {
        val map = remoteExtension ?: return false
        val replayData = map["replay_message"] ?: return false
        return GsonUtils.fromJson(replayData as String, ReplayBean::class.java)?.let {
            it.id.toString() == NimManager.getInstance().account
        } ?: false
    }

    /**
     * Returns the newest message of the contact if isVisibleNotice accepts it. Otherwise it pulls
     * up to 9 older messages from that anchor and returns the first visible one, or null when none
     * is visible or the pull fails.
     */
    private suspend fun getValidMessage(recentContact: RecentContact): IMMessage? {
        val message = NimManager.getInstance().findMessage(
            recentContact.sessionType.value,
            recentContact.recentMessageId
        ) ?: return null
        if (ReceiverUtil.getInstance().isVisibleNotice(message)) {
            Log.d(TAG, "getValidMessage: 最新消息有效")
            return message
        }
        // Every callback path resumes with a list, empty on failure, so the caller falls through
        // to find and gets null instead of an exception.
        val history = suspendCancellableCoroutine<List<IMMessage>> { continuation ->
            val messageService = MessageRepositoryFactory.create(message.sessionType.value)
            messageService
                ?.pullMessageHistoryEx(
                    message,
                    0,
                    9,
                    QueryDirectionEnum.QUERY_OLD,
                    false
                )?.apply {
                    setCallback(object : RequestCallback<MutableList<IMMessage>> {
                        override fun onSuccess(list: MutableList<IMMessage>?) {
                            continuation.resume(list ?: emptyList())
                        }

                        override fun onFailed(code: Int) {
                            continuation.resume(emptyList())
                        }

                        override fun onException(exception: Throwable?) {
                            continuation.resume(emptyList())
                        }

                    })
                    // Detaches the callback on cancellation so the pending SDK request no longer
                    // calls back into this continuation.
                    continuation.invokeOnCancellation {
                        setCallback(null)
                    }
                }
                ?: kotlin.run {
                    continuation.resume(emptyList())
                }
        }
        Log.d(TAG, "getValidMessage: 获取最近的历史消息:$history")
        return history.find {
            ReceiverUtil.getInstance().isVisibleNotice(it)
        }
    }

    /**
     * Collects up to 10 unread messages, starting with the contact's newest message. Zero unread,
     * or a newest message that cannot be found, gives an empty list.
     */
    private suspend fun getRecentUnreadMsg(recentContact: RecentContact): List<IMMessage> {
        val unreadCount = recentContact.unreadCount
        if (unreadCount <= 0) {
            return emptyList()
        }
        val message = NimManager.getInstance().findMessage(
            recentContact.sessionType.value,
            recentContact.recentMessageId
        ) ?: return emptyList()
        val list = mutableListOf(message)
        if (unreadCount == 1) {
            return list
        }
        // Number of older messages still to fetch: with 25 unread it is min(25,10) - 1 = 9; with 2
        // unread it is 1.
        val newLimit = (min(unreadCount, 10) - list.size).coerceAtLeast(0)
        return suspendCancellableCoroutine { continuation ->
            val messageService = MessageRepositoryFactory.create(message.sessionType.value)
            messageService
                ?.pullMessageHistoryEx(
                    message,
                    0,
                    newLimit,
                    QueryDirectionEnum.QUERY_OLD,
                    false
                )?.apply {
                    setCallback(object : RequestCallback<MutableList<IMMessage>> {
                        override fun onSuccess(result: MutableList<IMMessage>?) {
                            result?.let { list.addAll(it) }
                            // Failure paths still resume with the list that already holds the
                            // newest message, so a prefix can still be worked out from it.
                            continuation.resume(list)
                        }

                        override fun onFailed(code: Int) {
                            continuation.resume(list)
                        }

                        override fun onException(exception: Throwable?) {
                            continuation.resume(list)
                        }

                    })
                    continuation.invokeOnCancellation {
                        setCallback(null)
                    }
                }
                ?: kotlin.run {
                    continuation.resume(list)
                }
        }
    }

    fun loadMyCircleList(refresh: Boolean = true, useCache: Boolean = true) {
        // Cancels the previous load so only the newest request publishes the circle lists.
        myCircleJob?.cancel()
        myCircleJob = viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }) {
            getMyCircleList(recommendCircle = true, myCircle = refresh)
        }
    }

    /**
     * Requests page 1 with 3 items; a non-zero code returns early and leaves recommendCircleData
     * unchanged.
     */
    private suspend fun loadRecommendCircleList() {
        val params = BasePresenter.buildPostBody(
            mapOf(
                "pageSize" to 3,
                "pageNo" to 1
            )
        )
        val httpServerKt = BTApp.getInstances().getHttpServerKt()
        val apiResponse = httpServerKt.getRecommendCircles(params)
        if (apiResponse.code != 0) {
            return
        }
        // LiveData.value may only be set on the main thread, so the write switches to
        // Dispatchers.Main.
        withContext(Dispatchers.Main) {
            recommendCircleData.value = apiResponse.dataList
        }
    }

    @SuppressLint("CheckResult")
    fun fetchCode() {
        val params = hashMapOf<String, Any>(
            "code" to "641c6d16b3b843dcacd24c3467edb9bd"
        )
        val httpServer = BTApp.getInstances().httpServer
        BasePresenter.addGetParams(params)
        // postValue is used because this Rx chain sets no observeOn scheduler.
        httpServer.settingMyOptions(params).subscribe({ t ->
                        optionsData.postValue(t)
        }, { t ->
                      optionsData.postValue(BaseDataModel.onFail(t.message))
        })
    }

    /**
     * 加载分页
     */
    fun loadPage() {
        // The page size is fixed at 20 and written into the shared pageModel before each request.
        pageModel["pageSize"] = 20
        BTApp.getInstances().httpServer.getPlayingH5Games(pageModel.also {
            BasePresenter.addGetParams(it)
        })
            .compose(RxResponseTransformers.pageTransformer())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t ->
                           h5GamesData.postValue(t.result)
            }, { t ->
                          h5GamesData.postValue(arrayListOf())
                // On error an empty list was posted above, so observers clear the games instead of
                // keeping stale ones.
                Logger2.log("MyViewModel", "error = ${t.message}")
            })
    }


    fun onCircleClicked(myInterestCircleBean: MyInterestCircleBean) {
        // Only a mention prefix is passed on to AitManager; clicks on other prefix types do
        // nothing here.
        if (myInterestCircleBean.messagePreFix?.prefixType == ChatGroupPromptType.AIT) {
            // Passes the circle's recent contact on, so a circle whose contact was never attached
            // hands over null.
            AitManager
                .clearAit(myInterestCircleBean.recentContact)
        }
    }

    /**
     * 消息的展示文本
     */
    private suspend fun IMMessage.getMessageText(): CharSequence? = when
        (msgType) {
        // Text gets emoji spans, images a fixed label, notifications text from ReceiverUtil, and
        // tips their raw content; every other type is resolved from its attachment in getContent.
        MsgTypeEnum.text -> {
            EmojiReplaceUtil.replaceEmoji(SpannableString(content))
        }

        MsgTypeEnum.image -> "[图片]"
        MsgTypeEnum.notification -> ReceiverUtil.getInstance().getNotificationContent(this)

        MsgTypeEnum.tip -> content
        else -> {
            getContent()
        }
    }


    /**
     * Builds a tagged preview for custom attachments; unknown attachments fall back to the message
     * content. Only the GameInfoAttachment branch suspends.
     */
    private suspend fun IMMessage.getContent(): String? {
        val context = BTApp.getContext()
        return when (attachment) {
            is LinkAttachment -> {
                val content = context.getString(R.string.nim_link_des)
                (attachment as LinkAttachment).title?.let { content + it } ?: content
            }

            is WikiAttachment -> {
                return "[攻略]${(attachment as WikiAttachment).title}"
            }

            is RedPacketAttachment -> {
                // The current user's own messages are shown as "我"; other senders by nickname, or
                // "" without one.
                val name = when {
                    (fromAccount == NimManager.getInstance().account) -> "我"
                    else -> fromNick ?: ""
                }
                val target = name + "发了一个红包" + run {
                    val redBean =
                        (attachment as RedPacketAttachment).data
                    // Any state other than 1, including a null bean, adds "预告". A sender named A
                    // with state 2 gives "[红包]A发了一个红包预告".
                    if (redBean?.redPackStateType != 1) {
                        "预告"
                    } else {
                        ""
                    }
                }
                return "[红包]$target"
            }

            is RedEnvelopeMsgAttachment -> {
                "[红包]" + attachment.let {
                    (attachment as RedEnvelopeMsgAttachment)
                }.run {
                    // The current user as receiver is checked first, so claiming one's own packet
                    // reads "你领取了自己发的红包"; next the current user as sender; otherwise both names
                    // appear.
                    when {
                        receiverAccount==ReceiverUtil.getInstance().getCurrentAccount()->{
                            when(receiverAccount){
                                senderAccount->{
                                    "你领取了自己发的红包"
                                }
                                else->{
                                    "你领取了${senderName}的红包"
                                }
                            }
                        }
                        senderAccount==ReceiverUtil.getInstance().getCurrentAccount()->{
                            "${receiverName}领取了你的红包"
                        }
                        else->{
                            "${receiverName}领取了${senderName}的红包"
                        }
                    }
                }
            }

            is WikiIndividualAttachment -> {
                return "[攻略]${(attachment as WikiIndividualAttachment).wikiData?.title}"
            }

            is CommunityAttachment -> {
                return "[帖子]${(attachment as CommunityAttachment).getCommunityTitle()}"
            }

            is GameInfoAttachment -> {
                val content =
                    context.getString(R.string.nim_link_des)
                // Suspends on fetchGameInfo for the link; a missing link or missing data leaves
                // only the link prefix with an empty game name.
                val model = (attachment as GameInfoAttachment).link?.let {
                    NimManager.getInstance().fetchGameInfo(it)
                }
                content + (run {
                    model?.data
                }?.run {
                    gameName
                } ?: "")
            }

            is TopicAttachment -> {
                return "[专题]${(attachment as TopicAttachment).title}"
            }

            else -> {
                content
            }
        }
    }

    /**
     * 订阅红点
     */
    fun subscribeRedPoint() {
        // Needs a valid token. msgSource 0 is sent, and the previous request under the same key is
        // disposed first.
        if (!UserManager.getInstance().hasValidToken()) {
            return
        }
        val params = hashMapOf<String, Any>("msgSource" to 0)
        RxResponseTransformers.disposeQuietly(subscriptionMap["messageType/getRedPoint"])

        val subscribe = BTApp.getInstances().httpServer.getMessageRedPoint(setGetParams(params))
            .subscribe({ baseModel ->
                subscriptionMap["messageType/getRedPoint"] = null
                // Posts the whole model, failed responses included; only thrown errors go to
                // ErrorReporter and leave redPointData untouched.
                redPointData.postValue(baseModel)
            }, { throwable ->
                // 上报异常
                ErrorReporter.reportError(throwable)
            })
        subscriptionMap["messageType/getRedPoint"] = subscribe
    }

    /**
     * 获取模块数据
     */
    private val moduleData: MutableLiveData<List<ModuleBean>> =
        MutableLiveData<List<ModuleBean>>()

    fun loadModules() {
        moduleJob?.cancel()
        // viewModelScope runs on the main dispatcher, so moduleData.value can be set directly
        // inside this block.
        moduleJob = viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }) {
            val bean = BTApp.getInstances().httpServerKt.getUserCenterModules(
                ArrayMap<String, Any>().also {
                    BasePresenter.addGetParams(it)
                }
            )
            // A null or unsuccessful response leaves the earlier modules in place. Null entries
            // are removed before the list is published.
            if (bean != null && bean.isSuccess()) {
                bean.data?.filterNotNull()?.apply {
                    moduleData.value = this
                }
            }
        }
    }

    fun getModuleDataValue(): LiveData<List<ModuleBean>> {
        return moduleData
    }

    /**
     * Asks for point type 49 and calls onDone once for each returned entry of type 49 with a count
     * above zero, so several matching entries call it several times.
     */
    fun subscribeAppRedPointShow(listener: SimpleCallback) {
        val params: MutableMap<String, Any> = java.util.HashMap<String, Any>()
        params["pointTypes"] = arrayListOf(49)
        val disposable = subscriptionMap["redPoint/appRedPointShow"]
        // Disposes a still-running request under this key so only the latest response reaches the
        // listener.
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
        val subscriber: Disposable = BTApp.getInstances()
            .getHttpServer().showRedPoint(
                setPostParams(params)
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe(
                { t ->
                    if (t.code == 0) {
                        for (bean in t.dataList) {
                            if (bean.pointType == 49 && bean.pointNum > 0) {
                                listener.onDone()
                            }
                        }
                    }
                },
                { ErrorReporter.reportError(it) })
        subscriptionMap["redPoint/appRedPointShow"] = subscriber
    }

    /**
     * Sends infoType 49 and calls onDone only when the response code is 0; errors go to
     * ErrorReporter and the listener is not called.
     */
    fun updateAppRedPoint(listener: SimpleCallback) {
        val params: MutableMap<String, Any> = java.util.HashMap<String, Any>()
        params["infoType"] = 49
        val disposable = subscriptionMap["redPoint/updateAppRedPoint"]
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
        val subscriber: Disposable =
            BTApp.getInstances().getHttpServer()
                .updateAppRedPoint(
                    setPostParams(params)
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { t -> if (t.code == 0) listener.onDone() },
                    { ErrorReporter.reportError(it) })
        subscriptionMap["redPoint/updateAppRedPoint"] = subscriber
    }

    fun getGameInfoDataValue(): LiveData<List<GameInfoResult.DataBean>> = gameInfoData
    fun getGameListDataValue(): LiveData<List<GameInfoResult.DataBean>> = gameListData
    fun getMyCircleDataValue(): LiveData<List<MyInterestCircleBean>> = myCircleData
    fun getRecommendCircleDataValue(): LiveData<List<MyInterestCircleBean>> = recommendCircleData
    fun getOptionsDataValue() = optionsData
    fun getRedPointDataValue() = redPointData

    /**
     * 有效消息发送者的用户信息，没有有效消息时为 null
     */
    private suspend fun loadUseInfo(validMessageDeferred: Deferred<IMMessage?>): NimUserInfo? {
        // Awaiting the shared deferred does not repeat the lookup; loadMessage awaits the same
        // deferred, so both read one message.
        val account = validMessageDeferred.await()?.fromAccount ?: return null
        return ReceiverUtil.getInstance().fetchNimUserInfo(account)
    }

    /**
     * 有效消息的展示文本
     */
    private suspend fun loadMessage(validMessageDeferred: Deferred<IMMessage?>): CharSequence? {
        return validMessageDeferred.await()?.getMessageText()
    }

    /**
     * Returns silently on a null or unsuccessful response. The flags pick which of the two
     * LiveData are set, and because it uses value the caller must be on the main thread, as
     * loadMyGame is through viewModelScope.
     */
    suspend fun getMyGame(myGame: Boolean, recommendGame: Boolean) {
        val bean = BTApp.getInstances().httpServerKt.let {
            val map = ArrayMap<String, Any?>()
            BasePresenter.addGetParams(map)
            it.getUserCenterGameList(map)
        }.takeIf { it?.isSuccess == true }?.data ?: return

        if (myGame) {
            gameInfoData.value = bean.myGameList
        }
        if (recommendGame) {
            gameListData.value = bean.recommendGameList
        }
    }

    /**
     * 加载我的游戏圈列表
     *
     * 1 数据依赖为：等待nim数据同步完成，网络我的圈子列表
     */
    suspend fun getMyCircleList(recommendCircle: Boolean, myCircle: Boolean) {
        // When my circles are not refreshed, only the recommended list may load, and there is no
        // wait for the IM data sync.
        if (!myCircle) {
            if (recommendCircle) {
                loadRecommendCircleList()
            }
            return
        }


        // 等待nim数据同步完成
        NimManager.getInstance().awaitDataSyncCompleted()
        Log.d(TAG, "waitNimDataSyncCompleted结束")

        // coroutineScope does not return until every async started inside it is done, including
        // the recommended-circle load and the per-circle tasks.
        coroutineScope {
            val params = hashMapOf<String?, Any?>("fromType" to 1)
            BasePresenter.addGetParams(params)

            // 启动网络任务
            val dataModelDeferred = async {
                val server = BTApp.getInstances().httpServerKt
                server.getMyInterestCircles(params)
            }

            // 启动本地缓存任务
            val id2RecentContactDeferred = async {
                GroupSessionManager
                    .getInstance()
                    .getRecentContactsCached()
            }

            // 等待网络加载结果
            val dataModel = dataModelDeferred.await()
            // A failed circle request returns before anything is published, so neither
            // myCircleData nor recommendCircleData change in that case.
            if (dataModel == null || dataModel.isFail) {
                return@coroutineScope
            }

            // 等待本地消息加载结果
            val id2RecentContact = id2RecentContactDeferred.await()
            Log.d(TAG, "得到最新会话${id2RecentContact.map { it.value.contactId }}")

            // 截取前三个圈子
            val circles = dataModel.data.orEmpty().filterNotNull()
            // Keeps at most the first three circles; with 5 circles the list holds indices 0 to 2,
            // and with 2 it holds both.
            val myGroupIdList = circles.subList(0, minOf(circles.size, 3))
            Log.d(TAG, "得到群聊列表${myGroupIdList.map { it.circleTid }}")


            if (recommendCircle) {
                // Fewer than three circles of its own means recommendations fill the space; three
                // or more clear any recommendations shown before.
                if (myGroupIdList.size < 3) {
                    // 当我的圈子列表<3时，通过接口推荐
                    async {
                        loadRecommendCircleList()
                    }
                } else {
                    recommendCircleData.value = emptyList()
                }
            }

            // The four tasks for a circle run at the same time, but their results are awaited
            // below before the next circle starts, so circles are filled one after another.
            myGroupIdList.forEach {
                // 没有会话的圈子跳过
                val recentContact = id2RecentContact[it.circleTid] ?: return@forEach

                // 启动有效消息加载任务
                val validMessageDeferred = async {
                    getValidMessage(recentContact)
                }

                // 启动用户信息加载任务
                val useInfoDeferred = async {
                    loadUseInfo(validMessageDeferred)
                }

                // 启动消息加载任务
                val messageDeferred = async {
                    loadMessage(validMessageDeferred)
                }

                // 启动消息前缀加载任务
                val messagePrefixDeferred = async {
                    getMessageContentPrefix(recentContact)
                }

                // 未读气泡
                val bubble = recentContact.unreadCount.let { unreadCount ->
                    if (unreadCount > 0) {
                        MyInterestCircleBean.Bubble(
                            ChatGroupPromptType.UNREAD,
                            if (unreadCount > 99) {
                                "99+"
                            } else {
                                unreadCount.toString()
                            }
                        )
                    } else {
                        null
                    }
                } ?: run {
                    MyInterestCircleBean.Bubble(
                        ChatGroupPromptType.NONE,
                    )
                }


                // 打包为渲染Item
                it.apply {
                    // Each circle object is changed in place; circles with no recent contact keep
                    // their earlier fields and stay in the list.
                    this.message = messageDeferred.await()
                    this.messagePreFix = messagePrefixDeferred.await()
                    this.fromUserInfo = useInfoDeferred.await()
                    this.bubble = bubble
                    this.recentContact = recentContact
                }
            }

            // 传递渲染列表
            with(myCircleData) {
                // Sorts by the recent contact's time, newest first; a pair where either circle
                // lacks a contact compares as equal.
                value = myGroupIdList.sortedWith { item1, item2 ->
                    val recentContact1 = id2RecentContact[item1.circleTid] ?: return@sortedWith 0
                    val recentContact2 = id2RecentContact[item2.circleTid] ?: return@sortedWith 0
                    recentContact2.time.compareTo(recentContact1.time)
                }
            }
        }
    }

    /**
     * Writes the first page's results of a paged response into recommendCircleData; it sets value,
     * so it must run on the main thread.
     */
    internal class RecommendCircleListUpdate(
        private val viewModel: MyViewModel,
        private val result: BasePageModel<MyInterestCircleBean>
    ) {
        fun update() {
            viewModel.recommendCircleData.value = result.dataPage.result
        }
    }

    internal class ContainsTidCheck(
        private val continuation: CancellableContinuation<Boolean>,
        private val messages: MutableList<String>
    ) : Consumer<BaseDataModel<MutableList<MsgReplayBean?>?>> {
        /**
         * Resumes true as soon as any returned reply's tid is in messages; a failed response, null
         * data or no match resumes false.
         */
        override fun accept(result: BaseDataModel<MutableList<MsgReplayBean?>?>) {
            if (!result.isFail) {
                val currentTime = result.data
                if (currentTime != null) {
                    for (msg in currentTime) {
                        if (messages.contains(msg!!.tid)) {
                            continuation.resumeWith(Result.success(true))
                            return
                        }
                    }
                }
            }
            continuation.resumeWith(Result.success(false))
        }
    }

    internal class ResumeFalseOnError(private val continuation: CancellableContinuation<Boolean>) : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            continuation.resumeWith(Result.success(false))
        }
    }

    /**
     * Appends the returned messages to the given list, or nothing when the result is null, and
     * resumes with that list whatever the result code.
     */
    class MessageListCallback(private val messages: MutableList<IMMessage>, private val continuation: CancellableContinuation<List<IMMessage>>) : RequestCallbackWrapper<List<IMMessage>>() {
        override fun onResult(code: Int, result: List<IMMessage>?, exception: Throwable?) {
            // 将获取的消息添加到消息列表
            messages.addAll(result ?: emptyList())
            // 恢复协程，返回消息列表
            continuation.resumeWith(Result.success(messages))
        }
    }

    internal class CancelRecentUnreadFuture(
        private val future: InvocationFuture<List<IMMessage>>
    ) : (Throwable?) -> Unit {
        /**
         * Detaches the future's callback, so a finished request no longer reaches a cancelled
         * coroutine.
         */
        override fun invoke(it: Throwable?) {
            future.setCallback(null)
        }
    }

    internal class CancelValidMessageFuture(
        private val future: InvocationFuture<List<IMMessage>>
    ) : (Throwable?) -> Unit {
        override fun invoke(it: Throwable?) {
            future.setCallback(null)
        }
    }

    // 只打印异常堆栈的 CoroutineExceptionHandler
    internal class PrintStackTraceHandler(worker: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(worker),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    // 只打印异常堆栈的 CoroutineExceptionHandler
    internal class PrintStackTraceHandler2(worker: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(worker),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    // 只打印异常堆栈的 CoroutineExceptionHandler
    internal class PrintStackTraceHandler3(worker: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(worker),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }
}
