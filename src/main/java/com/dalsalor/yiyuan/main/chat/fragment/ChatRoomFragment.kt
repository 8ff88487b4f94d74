/*
 * Runs one chat room screen. The room comes from the arguments: its tid drives the room type and
 * enter-room requests on the activity-scoped GamersCircleViewModel. A successful enter result logs
 * into the IM account the room supplies. The login callback then builds the input and receiver
 * models, the title bar, the background and the game card. The fragment adds up how long the page
 * stays visible between onResume and onStop and uploads that total through a delayed runnable. On
 * view destruction it releases the models, resets shared ChatRoomState and NimManager fields and,
 * when NimManager was in persistent mode, logs back into the user's own IM account.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import qsch.qtech.qtech.try_.qtech.ChatRepository
import qsch.qtech.qtech.try_.qtech.MessageRepositoryFactory
import app.common.base.module.chat.media.player.ChatPlayerManager
import app.core.module.feature.chat.title.ScrollProgressProvider
import app.core.module.feature.chat.title.TitleBarView
import qsch.qtech.qtech.for_.download.DownloadTaskManager
import base.common.module.main.download.tracker.support.trackGameImpression
import app.core.common.helper.DataUploader
import app.common.base.report.RoomLeaveReporter
import app.common.base.action.ScopedAction
import app.common.base.util.CurrentGameUtil
import qsch.qtech.qtech.user.DensityUtils
import app.common.base.util.GamePopupManager
import qsch.qtech.qtech.user.SessionUtils
import app.common.base.util.RoomTimeoutManager
import qsch.qtech.qtech.user.StringUtils2
import app.common.base.util.download.DownloadEntityConverter
import cloud.talrolor.common.user.ext.ColorUtil2
import qsch.qtech.sq.analytics.ToastUtils2
import app.common.global.helper.ChatRoomState
import qsch.qtech.sq.analytics.EventTracker
import app.ui.bar.status.immersion.StatusBarHelper
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.AitPriorityBean
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.bean.chart.attachment.CustomAttachParser
import com.dalsalor.yiyuan.bean.chart.GetImGameCardBean
import com.dalsalor.yiyuan.bean.chart.ImGroupBottomNavigatorBean
import com.dalsalor.yiyuan.bean.chart.MemberInfo
import com.dalsalor.yiyuan.bean.chart.NimOnlineUserListBean
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeMsgBean
import com.dalsalor.yiyuan.bean.chart.SwapCommentBean
import com.dalsalor.yiyuan.bean.chart.emoji.ControlEmojiPagerBean
import com.dalsalor.yiyuan.bean.collect.OnLineTimeReportBean
import com.dalsalor.yiyuan.bean.collect.UserInNimBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.bean.synthesize.ChartRoomTypeBean
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.binding.NewTagBindingAdapter
import com.dalsalor.yiyuan.databinding.ActNimChartRoomV2Binding
import com.dalsalor.yiyuan.databinding.NimChartTopBinding
import com.dalsalor.yiyuan.dialog.share.viewModel.ManagerViewModel
import com.dalsalor.yiyuan.flow.Flow
import com.dalsalor.yiyuan.main.chat.adapter.MessageAdapter
import com.dalsalor.yiyuan.helper.LoadingFullDialogHelper
import com.dalsalor.yiyuan.main.chat.helper.NimVoteHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.model.ChartInputModel
import com.dalsalor.yiyuan.main.chat.model.ChartReceiverModel
import com.dalsalor.yiyuan.main.chat.model.helper.QuestionHelper
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.main.chat.task.CommunityNoticeTask
import com.dalsalor.yiyuan.main.chat.task.ShowWebDialogTask
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel
import com.dalsalor.yiyuan.main.chat.viewmodel.GamersCircleTitleViewMode
import com.dalsalor.yiyuan.main.chat.viewmodel.GamersCircleViewModel
import com.dalsalor.yiyuan.main.download.DownloadButton
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.manager.GlobalNotificationManager
import com.dalsalor.yiyuan.manager.NewAitMessageManager
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.TaskUtils
import com.dalsalor.yiyuan.utils.ggsm.PageParamsUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.welvezo.youxiaofugdtyz01.R
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import kotlinx.coroutines.Dispatchers

/**
 * As a ScrollProgressProvider it returns 0 once a room background image has loaded and 1
 * otherwise. Those results follow ChatRoomState.hasBackground, which applyBackground sets.
 */
class ChatRoomFragment : BTBaseFragment(), ScrollProgressProvider {
    /**
     * Inflated once per fragment instance on first access. onCreateView returns this root, and
     * most methods reach views through this binding.
     */
    val binding by lazy { ActNimChartRoomV2Binding.inflate(layoutInflater) }
    /**
     * Inflating with attach set to true adds the top bar into containerTop on first access.
     * Whichever of getRedPackHeight, setupTitleBar or updateTitleHeight runs first creates it.
     */
    private val titleBinding by lazy {
        NimChartTopBinding.inflate(layoutInflater, binding.containerTop, true)
    }
    /**
     * chatRoomViewModel and managerViewModel live as long as this fragment. The two gamers circle
     * models are shared with the host activity, so room detail, room type and enter results come
     * from activity-level state.
     */
    val chatRoomViewModel: ChartRoomViewModel by viewModels()
    private val gamersCircleViewModel: GamersCircleViewModel by activityViewModels()
    private val gamersCircleTitleViewModel: GamersCircleTitleViewMode by activityViewModels()
    private val managerViewModel: ManagerViewModel by viewModels()
    /**
     * Read from the "jump_info" argument that newInstance stores. It is null when the fragment has
     * no arguments, and its tid is the room id that getJumpRoomId returns.
     */
    val jumpEnterBean by lazy { arguments?.getParcelable<JumpEnterBean>("jump_info") }
    private val commentBean by lazy { arguments?.getParcelable<SwapCommentBean>("swap_comment") }

    /**
     * Starts as the team session value and is overwritten in enterRoom. onActivityResult converts
     * it to build outgoing image messages, and setupTitleBar passes it to the title.
     */
    var sessionType: Int = SessionTypeEnum.Team.value
    /**
     * Start of the current visible span. onStop adds (now - resumeTimeMs) to totalStayTime.
     */
    private var resumeTimeMs: Long = System.currentTimeMillis()

    /**
     * Falls back to 0 when there are no arguments or the key is absent.
     */
    val enterModel by lazy { arguments?.getInt("enter_model") ?: 0 }

    /**
     * Posted by scheduleReport and cancelled by onResume. When it runs, it uploads totalStayTime
     * through reportOnlineTime, which then resets the total to 0.
     */
    private val reportRunnable = Runnable { reportOnlineTime(this@ChatRoomFragment) }

    /**
     * Added in onStart and removed in onStop, so red packet notifications are checked against this
     * room only while the fragment is started.
     */
    private val notificationListener = GlobalNotificationManager.Interceptor { data ->
        checkRedPacketMessage(this@ChatRoomFragment, data)
    }

    /**
     * Added in observeVoteData and removed in releaseResources.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Waiting for SCROLL_STATE_IDLE keeps item detail refreshes out of the scroll itself,
            // so they run once per scroll gesture rather than on every frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val adapter = binding.messageListView.adapter as? MessageAdapter
                // Only game-info and community items are refreshed, and only once scrolling has stopped.
                adapter?.refreshVisibleDetails(getJumpRoomId(), binding.messageListView, listOf(CustomAttachParser.GAME_INFO, CustomAttachParser.COMMUNITY))
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Any scroll movement, in either direction, closes the game popup that the shared
            // GamePopupManager shows.
            super.onScrolled(recyclerView, dx, dy)
            // 隐藏底部群聊游戏弹窗
            GamePopupManager.getInstance().dismiss()
        }
    }

    /**
     * Copies the title bar's reported height into the spacer so the content starts below the bar.
     * For example, a rect from top 0 to bottom 144 makes the spacer 144 px tall. Registered in
     * onViewCreated and unregistered in releaseResources.
     */
    private val titleBarPositionListener: (Rect) -> Unit = { rect ->
        val layoutParams = binding.titleBarSpace.layoutParams
        layoutParams.height = rect.height()
        binding.titleBarSpace.layoutParams = layoutParams
    }

    /**
     * Created per session type in setupChatModels and passed to the receiver model.
     * releaseResources removes it from NimManager.
     */
    private var chatSession: ChatRepository? = null

    // 页面销毁时置为 true，决定在线时长上报是立即执行还是延迟执行
    private var destroyed: Boolean = false

    /**
     * Created in setupChatModels. hasReceiverModel and getReceiverModelOrNull guard most uses, but
     * initProtectedLoad and onCloseEmojiClick access it directly and rely on enterRoom having
     * built it first.
     */
    internal lateinit var chartReceiverModel: ChartReceiverModel

    // 上次离开页面的时间戳
    private var lastStopTime = 0L

    // 累计停留时长，用于在线时长上报
    private var totalStayTime = 0L

    /**
     * Set in loginAndEnterRoom before the IM login starts. updateRoomGameInfo dereferences it with
     * !!, so it must be set before enterRoom runs.
     */
    private var roomData: EnterChartBean.DataList? = null

    private lateinit var chartInputModel: ChartInputModel

    // 聊天室超时计时的剩余时长（毫秒）
    private var reportDurationMs: Long = 0L

    // 是否已设置过房间背景
    private var backgroundApplied: Boolean = false

    /**
     * Copied from jumpEnterBean in initData and handed to ChartReceiverModel when setupChatModels
     * builds it.
     */
    private var aitPriority: AitPriorityBean? = null

    /**
     * Runs on the main thread for events tagged "chart_room_top_height" and ignores the payload.
     * measuredHeight is 0 until the title bar has been laid out.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "chart_room_top_height")
    private fun getRedPackHeight(string: String) {
        ChatRoomState.topHeight = titleBinding.root.measuredHeight
    }

    /**
     * Leaves the room through the receiver model only if the model was created, then always
     * finishes the host activity.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "nim_leave_room")
    private fun leaveRoom(s: String) {
        if (hasReceiverModel()) {
            chartReceiverModel.leaveRoom()
        }
        finishActivity()
    }

    /**
     * Returns whatever the title bar's setExpanded call returns for the given state.
     */
    fun getDisplayText(isExpand: Boolean): String =
        titleBinding.chatActivityBar.setExpanded(isExpand)

    /** 设置房间背景图，url 为空时恢复默认背景色 */
    fun applyBackground(url: String?) {
        // Marks the background as applied so enterRoom will not reapply it. hasBackground is
        // cleared first, so the title bar shows the no-background state until Glide reports the
        // image as ready.
        backgroundApplied = true
        ChatRoomState.hasBackground = false
        // 刷新标题栏
        refreshTitleBar()
        // An empty or null url restores the opaque white and light grey colours, hides the image
        // view and sets the list edge draw size to 0.
        if (TextUtils.isEmpty(url)) {
            // 背景图为空 重置默认颜色
            binding.rootContainer.setBackgroundColor(resources.getColor(R.color.white))
            binding.layoutContent.setBackgroundColor(resources.getColor(R.color.color_f5f5f6))
            binding.backgroundImage.visibility = View.GONE
            binding.messageListEdge.setDrawSize(0f)
        } else {
            // Both listener methods return false, so Glide still puts the drawable into
            // backgroundImage. On a failed load hasBackground stays false and the title bar is not
            // refreshed again.
            Glide.with(this)
                .load(url)
                .addListener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        ChatRoomState.hasBackground = true
                        // 刷新标题栏
                        refreshTitleBar()
                        return false
                    }
                })
                .into(binding.backgroundImage)
            // The image view is shown and the containers made transparent at once, without waiting
            // for the image to load. The activity's content view is cleared as well, because it
            // sits behind the fragment.
            binding.backgroundImage.visibility = View.VISIBLE
            binding.rootContainer.setBackgroundColor(resources.getColor(R.color.transparent))
            val contentView = requireActivity().findViewById<View>(android.R.id.content)
            contentView?.setBackgroundColor(ColorUtil2.getColorValue(R.color.transparent))
            binding.layoutContent.setBackgroundColor(resources.getColor(R.color.transparent))
            // The list edge draw size is 60 dp in pixels; on a screen with density 3 that is 180
            // px.
            val height = DensityUtils.dp2px(requireContext(), 60)
            binding.messageListEdge.setDrawSize(height.toFloat())
        }
    }

    /** 绑定游戏推荐卡片上的下载按钮 */
    fun bindDownloadButton(data: GetImGameCardBean.Data) {
        // Skips cards without a download URL or a game id. An existing local download record for
        // the game is reused; otherwise a new entity is built from the card with source type 18.
        if (data.downloadUrl == null) return
        val gameId = data.gameId ?: return
        val btnGameDownload = binding.recommendMsgBinding.downloadButton

        val localEntity = DownloadTaskManager.getInstance(binding.root.context)
            .findByGameId(gameId)
        val downloadEntity: DownloadEntity
        val create: Boolean
        if (localEntity == null) {
            downloadEntity = DownloadEntityConverter.fromGameCard(data)
            DownloadEntityConverter.setSourceType(downloadEntity, 18)
            create = true
        } else {
            create = false
            downloadEntity = localEntity
        }

        // 包名和MD5以接口数据为准
        downloadEntity.packageName = data.packageName
        // The package name and MD5 from the card overwrite any values in a reused local record, as
        // the existing note says.
        downloadEntity.md5 = data.md5code.toString()

        // Whenever the button reports an entity with status 0, the label returns to the download
        // text.
        btnGameDownload.addListener { downloadEntity1 ->
            if (downloadEntity1.status == 0) {
                btnGameDownload.setCurrentText("下载")
            }
        }
        btnGameDownload.bind(
            downloadEntity,
            getTrackData(),
            0
        ) { _, _, _ ->
        }

        // A freshly built entity has no record behind it, so the button is forced into state 0
        // with the download label.
        if (create) {
            // 数据库中没有该游戏的下载记录
            btnGameDownload.setState(0)
            btnGameDownload.setCurrentText("下载")
        }

        // Statuses 3 and 8 get the open label, white text and the gradient progress drawable. Any
        // other status redraws progress through updateProgress, and status 0 also gets the
        // gradient and white colour.
        btnGameDownload.setOnCustomStyle { status, _, progress, tvProgress, _ ->
            if (status == 3 || status == 8) {
                tvProgress.text = "打开"
                tvProgress.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.white
                    )
                )
                progress.progressDrawable = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.shape_app_gradient_r4
                )
            } else {
                btnGameDownload.updateProgress(btnGameDownload.progress, status)

                if (status == 0) {
                    btnGameDownload.setDrawableAndColorRes(
                        R.drawable.shape_app_gradient_r4,
                        R.color.white
                    )
                }
            }
        }

        // Checked once after binding, so an already installed game shows the open label straight
        // away instead of waiting for a status callback.
        val currentStatus = downloadEntity.status
        // 判断游戏是否已安装
        if (currentStatus == 3 || currentStatus == 8) {
            btnGameDownload.setCurrentText("打开")
        }
    }

    /** 绑定游戏卡片的曝光埋点 */
    fun bindGameCardView(data: GetImGameCardBean.Data) {
        // Attaches an impression tracker to the card root, using the room name and account that
        // getTrackData reads from NimManager.
        val trackData = getTrackData()
        val root = binding.recommendMsgBinding.root
        root.trackGameImpression(trackData, null, data.gameId.toString(), data.gameName, data.gameOs)
    }

    /** 根据预约状态更新预约按钮 */
    fun updateReserveState(data: GetImGameCardBean.Data) {
        // Shows the reserved state (10) or the unreserved state (9) from the card's isUserReserved
        // flag. onReserveClick calls this too, so a click only reapplies the flag it already has.
        if (data.isUserReserved) {
            // 已添加预约
            binding.recommendMsgBinding.btnReserve.setState(10)
        } else {
            // 没有添加预约
            binding.recommendMsgBinding.btnReserve.setState(9)
        }
    }

    /** 记录标题栏高度 */
    fun updateTitleHeight(fragment: ChatRoomFragment) {
        // Reads measuredHeight, which stays 0 before layout. That is why setupTitleBar posts this
        // call and enterRoom runs it again once resumed.
        ChatRoomState.topHeight = fragment.titleBinding.root.measuredHeight
    }

    /** 处理进房接口返回的结果 */
    fun enterRoomOrError(joinData: EnterChartBean?) {
        // A null response shows the system error toast and closes the screen.
        if (joinData == null) {
            ToastUtils2.showToast(getString(R.string.string_system_error))
            finishActivity()
            return
        }
        when (joinData.code) {
            // On code 0, a null dataList returns without a toast and leaves the screen open; an
            // empty list toasts and finishes; otherwise only the first entry is used. Codes 1 and
            // 109 toast and finish, and any other code does nothing.
            0 -> {
                // 正常聊天室进入流程
                val dataList = joinData.dataList ?: return
                if (dataList.isNotEmpty()) {
                    loginAndEnterRoom(dataList[0], joinData.canSeeQuestion)
                } else {
                    ToastUtils2.showToast(ColorUtil2.getStringRes(R.string.string_not_chat_info))
                    finishActivity()
                }
            }
            1 -> {
                ToastUtils2.showToast(joinData.message)
                finishActivity()
            }
            // 需要实名认证
            109 -> {
                ToastUtils2.showToast("请完成实名认证")
                finishActivity()
            }
        }
    }

    /** 登录房间对应的 IM 账号，成功后进入房间 */
    fun loginAndEnterRoom(data: EnterChartBean.DataList, canSeeQuestion: Boolean) {
        // Stores the room before the login starts, so updateRoomGameInfo and reportUserInNim can
        // find it after the callback fires.
        roomData = data
        QuestionHelper.getInstance().setQuestionEnabled(canSeeQuestion)
        if (!NimManager.getInstance().isPersistent) {
            managerViewModel.checkCommunityManager("", data.tid, ChatRoomCommunityCallback())
        }
        // The callback is set before login2, so it is in place when the login completes. It clears
        // itself on success and then calls enterRoom once. releaseResources also clears it, so a
        // login that finishes after teardown does not enter the room.
        NimManager.getInstance().loginCallback = object : NimManager.LoginCallback {
            override fun onSuccess() {
                NimManager.getInstance().loginCallback = null
                enterRoom(data)
            }
        }
        // Logs in with the room's own accid and token, not the user's. releaseResources restores
        // the user's account when persistent mode was on.
        NimManager.getInstance().login2(data.accid, data.token)
        if (!NimManager.getInstance().isPersistent) {
            gamersCircleViewModel.showManagerEntry.postValue(true)
        }
    }

    /** 进入房间后的初始化 */
    fun enterRoom(data: EnterChartBean.DataList) {
        // NimManager's team id and session type are set first. onActivityResult and other readers
        // of NimManager then see this room before the models exist.
        NimManager.getInstance().teamId = data.tid
        NimManager.getInstance().sessionType = data.sessionType
        sessionType = data.sessionType
        NewAitMessageManager.currentSessionId = data.tid
        setupChatModels(data)
        setupTitleBar(data.realRoomName, data.tid, data)
        initProtectedLoad()
        observeViewModel()
        if (!NimManager.getInstance().isPersistent) {
            startRoomTasks(data.roomId, data.roomName, data.communityNotice)
            // Runs only when NimManager is not in persistent mode. If the room reports a community
            // red dot, the sign-in dot is shown and the sign state is refreshed with the second
            // argument set to false.
            if (data.hasCommunityRed == true) {
                // 展示社区签到红点
                gamersCircleTitleViewModel.showSignRed.set(true)
                gamersCircleTitleViewModel.refreshCommunitySign(data.communityId, false)
            }
        }
        // Measures the title height again once the view is resumed, in case the posted measurement
        // in setupTitleBar ran before layout.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            updateTitleHeight(this@ChatRoomFragment)
        }
        PageParamsUtils.instance.setRoomParams(requireActivity(), data.roomId, data.roomName ?: "")

        // 记录当前游戏信息
        if (data.gameId != 0) {
            // A game id of 0 is treated as no game for NimManager. CurrentGameUtil still receives
            // "0".
            NimManager.getInstance().setGameInfo(data.gameId, data.gameName)
        }
        CurrentGameUtil.setGameId(data.gameId.toString())
        // 设置房间背景
        if (!backgroundApplied) {
            applyBackground(data.backgroundImg)
        }
        // 设置房间的游戏信息
        updateRoomGameInfo(data)

        val manager = NimManager.getInstance()
        manager.setRoom(data.roomId, data.roomName ?: "")

        reportUserInNim(data)
        enterRoomRefreshItem()
    }

    /** 创建聊天会话、输入模型与接收模型 */
    fun setupChatModels(data: EnterChartBean.DataList, restore: Boolean = false) {
        // restore is false here and is passed through to the receiver model. The input model is
        // built first because the receiver takes it. setReceiverModel then links the input model
        // back, so each model holds the other.
        NimManager.getInstance().roomId = data.roomId
        NimManager.getInstance().roomName = data.roomName ?: ""

        chatSession = MessageRepositoryFactory.create(data.sessionType)
        val teamId = data.tid
        chartInputModel = ChartInputModel(
            teamId, binding, this,
            chatRoomViewModel, data, data.sessionType
        )
        // The receiver model takes the room ids, the session, aitPriority and the persistent flag
        // as they are at this moment; later changes to those fields do not reach it.
        chartReceiverModel = ChartReceiverModel(
            data.roomId, data.tid, data.accid, binding, this, chatRoomViewModel, chartInputModel,
            chatSession, aitPriority, data.sessionType,
            NimManager.getInstance().isPersistent, data, restore
        )
        chartInputModel.setReceiverModel(chartReceiverModel)
        // Registers the receiver model's observers on the activity. releaseResources and
        // rebindChatModels pass false to undo this.
        chartReceiverModel.registerObservers(requireActivity(), true)
        chartReceiverModel.setMute(data.mute, data.muteTime)
    }

    /** 登录后重新初始化聊天模型和数据 */
    fun rebindChatModels() {
        // Unregisters and releases any models from an earlier entry. It then subscribes again to
        // room type and enter results and reruns initData. New models are built only when that
        // flow reaches enterRoom again.
        if (hasReceiverModel()) {
            chartReceiverModel.registerObservers(requireActivity(), false)
            chartReceiverModel.release()
        }
        if (hasInputModel()) {
            chartInputModel.release()
        }
        observeRoomType()
        initData()
        chatRoomViewModel.refreshUserStatus()
    }

    /** 初始化标题栏 */
    fun setupTitleBar(roomName: String?, teamId: String?, data: EnterChartBean.DataList?) {
        // The title bar callback exists only when the host activity implements TitleBarView. A
        // missing room name falls back to "群聊".
        val callback = getTitleBarCallback()
        callback?.initTitle(roomName ?: "群聊", sessionType, data)
        titleBinding.setViewModel(chatRoomViewModel)
        // Tapping the title closes the emoji panel. This click uses chartReceiverModel directly,
        // which works because enterRoom calls setupChatModels before this method.
        titleBinding.root.setOnClickListener { onCloseEmojiClick(this, it) }
        setupRoomOptions(teamId)
        // The title bar loads room data only when a team id is present.
        teamId?.let { titleBinding.chatActivityBar.loadRoomData(it) }
        // 设置标题栏的高度
        titleBinding.root.post { updateTitleHeight(this) }
    }

    /**
     * Does nothing in persistent mode; otherwise it requests red points for two fixed ids.
     */
    fun setupRoomOptions(teamId: String?) {
        if (NimManager.getInstance().isPersistent) {
            return
        }
        chatRoomViewModel.requestRedPoints(35)
        chatRoomViewModel.requestRedPoints(39)
    }

    /** 更新当前房间的游戏信息 */
    fun updateRoomGameInfo(data: EnterChartBean.DataList) {
        // Requires roomData to be set, and it throws otherwise. Coming from enterRoom, roomData is
        // the same object that loginAndEnterRoom stored, so the fields are copied onto that
        // object. The receiver model, if it exists, then refreshes its game info.
        roomData!!.gameId = data.gameId
        roomData!!.gameName = data.gameName
        roomData!!.firstEnterGameRoom = data.firstEnterGameRoom
        roomData!!.todayFirstEnterRoom = data.todayFirstEnterRoom
        getReceiverModelOrNull()?.refreshRoomGameInfo()
    }

    /** 上报用户进入 NIM 房间 */
    fun reportUserInNim(data: EnterChartBean.DataList) {
        // Silently skips the upload when roomData, jumpEnterBean or its tid is missing. The last
        // field is 1 for a private chat and 0 otherwise.
        val roomData = this.roomData ?: return
        val bean = jumpEnterBean ?: return
        val tid = bean.tid ?: return
        val isPrivate = ReceiverUtil.getInstance()
            .isPrivateChat(roomData.sessionType, tid, roomData.accid)
        val reportBean = UserInNimBean(tid, data.gameId, data.gameName, if (isPrivate) 1 else 0)
        DataUploader.uploadData(reportBean)
    }

    /**
     * Waits until the view lifecycle is resumed before posting the title bar refresh event.
     */
    fun enterRoomRefreshItem() {
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.Main) {
                refreshTitleBar()
            }
        }
    }

    /**
     * Called from enterRoom, so each room entry adds another emoji pager observer.
     */
    fun observeViewModel() {
        chatRoomViewModel.emojiPagerControl.observe(viewLifecycleOwner, createEmojiPagerObserver())
        // 请求游戏任务悬浮窗数据
        chatRoomViewModel.loadSwitchConfig()
    }

    fun bindClickListeners() {
        binding.recommendMsgBinding.ivAction.setOnClickListener { onDownloadClick(this, it) }
        binding.recommendMsgBinding.root.setOnClickListener { onGameCardClick(this, it) }
    }

    fun createEmojiPagerObserver(): Observer<ControlEmojiPagerBean> {
        return Observer { data -> applyEmojiPagerBean(this, data) }
    }

    /**
     * Failed responses are ignored. A total of 25 sets the title bar's active count to 25 and the
     * login bar text to "25人".
     */
    fun createNimOnlineObserver(): Observer<BaseDataModel<NimOnlineUserListBean>> {
        return Observer { model ->
            if (model.isSuccess) {
                val onlineTotal = model.data.onlineTotal
                getTitleBarCallback()?.setActiveCount(onlineTotal)
                binding.loginBinding.tvNimOnlineCount.text = "${onlineTotal}人"
            }
        }
    }

    /**
     * Login state is read once. While logged out, the login bar is shown and a one-shot observer
     * waits for the first non-null user, removes itself, and calls initViewProperty.
     */
    fun observeLoginState() {
        val trySetValue = SessionUtils.isLoggedIn()
        if (!trySetValue) {
            UserManager.getInstance().getUserLiveData().observe(viewLifecycleOwner, object :
                Observer<UserData?> {
                override fun onChanged(data: UserData?) {
                    if (data != null) {
                        UserManager.getInstance().getUserLiveData()
                            .removeObserver(this)
                        initViewProperty()
                    }
                }
            })
        }
        binding.loginBinding.root.visibility = if (!trySetValue) View.VISIBLE else View.GONE
        val tvLogin = binding.loginBinding.tvNimGoLogin
        // Clicks closer than 800 ms to the last accepted one are dropped. With an accepted click
        // at 1000 ms, a click at 1500 is ignored and one at 1900 passes, since 900 is at least
        // 800.
        tvLogin.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                // 800ms 内的重复点击不处理
                val now = System.currentTimeMillis()
                if (now - lastClickTime < 800L) return
                lastClickTime = now
                onLoginClick(view)
            }
        })
        // Online users are requested for the room's tid whether or not the user is logged in.
        chatRoomViewModel.onlineUserData.observe(viewLifecycleOwner, createNimOnlineObserver())
        val enterBean = jumpEnterBean
        if (enterBean != null) {
            val tid = enterBean.tid
            if (tid != null) {
                chatRoomViewModel.requestOnlineUsers(tid)
            }
        }
    }

    /** 订阅投票相关数据 */
    fun observeVoteData() {
        // A changed vote message rebinds its item. A vote count value is passed as the single item
        // type for refreshVisibleDetails. Any vote change redraws the visible range.
        NimVoteHelper.getInstance().messageLiveData.observe(viewLifecycleOwner, Observer { message: IMMessage ->
            val adapter = binding.messageListView.adapter as? MessageAdapter
            adapter?.refreshItem(message)
        })
        NimVoteHelper.getInstance().voteCountLiveData.observe(viewLifecycleOwner, Observer { status: Int ->
            val adapter = binding.messageListView.adapter as? MessageAdapter
            adapter?.refreshVisibleDetails(getJumpRoomId(), binding.messageListView, listOf(status))
        })
        // The scroll listener is added here and removed in releaseResources.
        binding.messageListView.addOnScrollListener(scrollListener)
        NimVoteHelper.getInstance().voteLiveData.observe(viewLifecycleOwner, Observer {
            val adapter = binding.messageListView.adapter as? MessageAdapter
            if (adapter != null) {
                adapter.notifyVisibleRangeChanged(binding.messageListView)
            }
        })
    }

    /**
     * Must run before setupChatModels, because it fills in the aitPriority that the receiver model
     * takes.
     */
    fun initData() {
        val intent = jumpEnterBean
        aitPriority = intent?.aitPriority
        binding.setViewModel(chatRoomViewModel)

        // The kick-out listener finishes the activity and refreshes user info. releaseResources
        // clears it.
        NimManager.getInstance()
            .kickOutListener = object : NimManager.KickOutListener {
                override fun onKickOut() {
                    // 帐号在另一台设备登录被踢
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                        finishActivity()
                    }
                    // 更新用户信息
                    UserManager.getInstance().refreshUserInfo()
                }
            }

        // 聊天室游戏相关信息
        chatRoomViewModel.gameCardData.observe(viewLifecycleOwner, Observer { data ->
            bindGameCardView(data)
            // When the card shows the reserve button, a status that is null or non-zero uses the
            // reserved or unreserved state; status 0 forces state 16.
            if (data.showOrderBtn) {
                // 预约游戏
                val btnBooking = binding.recommendMsgBinding.btnReserve
                btnBooking.setOnCustomStyle { _, _, progress, tvProgress, _ ->
                    tvProgress.setTextColor(ContextCompat.getColor(binding.root.context, R.color.white))
                    progress.progressDrawable = ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.shape_app_gradient_r4
                    )
                }
                btnBooking.setOnClickListener { onReserveClick(data) }
                if (data.status == null || data.status != 0) {
                    updateReserveState(data)
                } else {
                    btnBooking.setState(16)
                }
            }
            // 显示下载按钮
            if (data.showDownloadBtn) {
                bindDownloadButton(data)
            }
            // 显示H5游戏按钮
            if (data.showH5GameBtn) {
                binding.recommendMsgBinding.btnH5Game.setOnClickListener { onH5Click(data) }
            }
            // 显示游戏标签
            if (data.gameTagList.isNotEmpty()) {
                // Old tags are removed before adding, so repeated card updates do not stack tags.
                // The limit argument is 2. An empty tag list hides the group.
                val tagGroup = binding.recommendMsgBinding.gameRecommendTips
                tagGroup.visibility = View.VISIBLE
                binding.recommendMsgBinding.gameRecommendTips.removeAllViews()
                NewTagBindingAdapter.getInstance()
                    .addTagViewsLimited(binding.recommendMsgBinding.gameRecommendTips, data.gameTagList, 2)
            } else {
                val tagGroup = binding.recommendMsgBinding.gameRecommendTips
                tagGroup.visibility = View.GONE
            }
        })

        chatRoomViewModel.userStatusData.observe(viewLifecycleOwner, Observer {
            refreshTitleBar()
        })

        // 收藏表情结果
        chatRoomViewModel.emojiCollectResult.observe(
            viewLifecycleOwner,
            createEmojiResultObserver(2)
        )
        // 社区表情结果
        chatRoomViewModel.emojiAddResult.observe(
            viewLifecycleOwner,
            createEmojiResultObserver(1)
        )

        // 聊天室底部导航
        val bottomData = chatRoomViewModel.getBottomNavigatorData()
        // Type 0 gives a 48×38 dp button with the one-minute icon, and type 1 a 38×38 dp strategy
        // button. Each case tracks its exposure once resumed. Other types keep the previous size
        // and icon but still get the click handler.
        bottomData.observe(viewLifecycleOwner, Observer { data ->
            val imgNavigator = binding.inputBarBinding.btnBottomNavigator
            when (data.type) {
                0 -> {
                    viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                        EventTracker.bottomNavigatorExposure(data.type)
                    }
                    val lp = imgNavigator.layoutParams
                    lp.width = DensityUtils.dp2px(requireContext(), 48)
                    lp.height = DensityUtils.dp2px(requireContext(), 38)
                    imgNavigator.layoutParams = lp
                    imgNavigator.setImageResource(R.drawable.ic_one_minute)
                }
                1 -> {
                    viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                        EventTracker.strategyEntryExposure()
                    }
                    val lp = imgNavigator.layoutParams
                    lp.width = DensityUtils.dp2px(requireContext(), 38)
                    lp.height = DensityUtils.dp2px(requireContext(), 38)
                    imgNavigator.layoutParams = lp
                    imgNavigator.setImageResource(R.drawable.ic_strategy)
                }
            }
            imgNavigator.setOnClickListener {
                onNavigatorClick(data)
            }
        })

        // 设置窗口背景
        requireActivity().window.decorView.setBackgroundColor(Color.WHITE)
        // Click listeners and vote observers are attached before the card and navigator requests
        // go out, so the first responses find their views wired.
        bindClickListeners()
        observeVoteData()
        // Without a tid, neither the game card nor the bottom navigator is requested.
        val tid = getJumpRoomId()
        if (tid != null) {
            chatRoomViewModel.refreshGameCard(tid)
            chatRoomViewModel.getBottomNavigator(tid, null)
        }
    }

    /** 登录后隐藏登录栏并重新初始化 */
    fun initViewProperty() {
        // backgroundApplied is reset even when the user is logged out. That way the next enterRoom
        // always applies the room background.
        backgroundApplied = false
        if (!SessionUtils.isLoggedIn()) {
            return
        }
        binding.loginBinding.root.visibility = View.GONE
        rebindChatModels()
    }

    /** 启动接收模型的加载，非游客模式下按房间类型延迟启动 */
    fun initProtectedLoad() {
        // In persistent mode the receiver starts loading at once. Otherwise the wait is 1000 ms
        // for room type 1 and 5000 ms for any other type. The coroutines use the view lifecycle
        // scope, so destroying the view before the wait ends cancels the load.
        if (NimManager.getInstance().isPersistent) {
            chartReceiverModel.startLoad()
            return
        }
        // roomType is set by the room type observer in observeRoomType, which also triggers the
        // enter request that leads here. releaseResources resets it to 0.
        if (ChatRoomState.roomType == 1) {
            viewLifecycleOwner.lifecycleScope.launch {
                delay(1000)
                if (isActive) {
                    chartReceiverModel.startLoad()
                }
            }
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                delay(5000)
                if (isActive) {
                    chartReceiverModel.startLoad()
                }
            }
        }
    }

    override fun lazyLoad() {
        // Runs on the fragment's lifecycle scope. If the user is not logged in, initViewProperty
        // returns early, and the login observer calls it later.
        lifecycleScope.launch {
            initViewProperty()
        }
    }

    override fun getVerticalScrollProgress(): Float {
        return if (ChatRoomState.hasBackground) 0F else 1F
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                // Only request codes 188 and 909 are handled, and only the first selected item is
                // used. The path must be non-empty and exist on disk, a NIM account must exist,
                // and a team id is needed to build the message.
                if (requestCode == 188 || requestCode == 909) {
                    val media = PictureSelector.obtainSelectorList(data)[0] as LocalMedia
                    val path = media.realPath
                    if (path == null || TextUtils.isEmpty(path) || !File(path).exists()) {
                        ToastUtils2.showToast("图片获取异常")
                        return
                    }
                    if (TextUtils.isEmpty(NimManager.getInstance().account)) {
                        ToastUtils2.showToast("请登录")
                        return
                    }
                    val file = File(path)
                    val teamId = NimManager.getInstance().teamId
                    if (teamId != null) {
                        // The message is addressed to NimManager's current team with sessionType
                        // converted to the SDK enum. The file name doubles as the display name.
                        val imageMessage = MessageBuilder.createImageMessage(
                            teamId,
                            MessageRepositoryFactory.toSessionType(sessionType),
                            file,
                            file.name
                        )
                        viewLifecycleOwner.lifecycleScope.launch {
                            sendImageMessage(imageMessage)
                        }
                    }
                }
            }
            // This branch matches a result code of 10001, not a request code. A MemberInfo extra
            // named "userInfo" is handed to the input model as a mention with false as the second
            // argument.
            10001 -> {
                val memberInfo =
                    if (data?.getSerializableExtra("userInfo") != null) {
                        data.getSerializableExtra("userInfo") as MemberInfo?
                    } else null
                if (memberInfo != null) {
                    chartInputModel.onAtMemberListener(memberInfo, false)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the lazily built binding root, so every call hands back the same view tree.
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the super call, so resources are released while the activity is still
        // reachable through requireActivity.
        releaseResources()
    }

    override fun onPause() {
        super.onPause()
        // The room timeout is updated with 0 and flags false and true while the page is hidden,
        // and the leave report is sent for the room's tid.
        RoomTimeoutManager.getInstance().update(0L, false, true)
        val tid = getJumpRoomId()
        if (tid != null) {
            RoomLeaveReporter.report(tid)
        }

        getReceiverModelOrNull()?.setPageVisible(false)
    }

    override fun onResume() {
        super.onResume()
        // A non-zero total means onStop queued an upload. Cancelling it keeps the time
        // accumulating, so one later upload covers several visible spans.
        if (totalStayTime != 0L) {
            // 取消尚未执行的在线时长上报
            TaskUtils.removeCallbacks2(reportRunnable)
        }
        resumeTimeMs = System.currentTimeMillis()
        // 扣除离开页面的时长后恢复聊天室超时计时
        if (reportDurationMs > 0) {
            // Time since onStop is clamped to 0 if the clock went backwards. For example, 60000 ms
            // of timeout with 15000 ms away resumes with 45000, and a negative gap resumes with
            // the full 60000.
            var timeSinceStop = System.currentTimeMillis() - lastStopTime
            if (timeSinceStop < 0) timeSinceStop = 0
            val remaining = reportDurationMs - timeSinceStop
            RoomTimeoutManager.getInstance().update(remaining, true, false)
        }
    }

    override fun onStart() {
        super.onStart()
        // 开启红包通知过滤
        GlobalNotificationManager.addInterceptor(notificationListener)
    }

    override fun onStop() {
        super.onStop()
        // 记录离开页面的时间戳
        lastStopTime = System.currentTimeMillis()
        // For example, resuming at 1000 ms and stopping at 31000 ms adds 30000 ms to the total.
        totalStayTime += System.currentTimeMillis() - resumeTimeMs
        // Not destroyed yet, so the upload is delayed by 3000 ms. Coming back within that time
        // cancels it in onResume.
        scheduleReport()
        // 停止红包通知过滤
        GlobalNotificationManager.removeInterceptor(notificationListener)
        // Posts the "close_topic_pop_window" event with an empty payload every time the page
        // stops.
        EventBus.getDefault().post("", "close_topic_pop_window")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both timer fields are reset for each new view, so onResume skips the timeout adjustment
        // until reportDurationMs becomes positive.
        reportDurationMs = 0
        lastStopTime = 0
        // 监听标题栏位置变化
        val titleCall = getTitleBarCallback()
        // Registered only when the host activity implements TitleBarView; releaseResources
        // unregisters the same listener instance.
        titleCall?.registerOnTitleBarPositionChangeListener(titleBarPositionListener)
        // 状态栏文字色调
        StatusBarHelper(this).setDarkText(false)
        observeLoginState()
    }

    fun getTopBinding(): NimChartTopBinding = titleBinding

    /**
     * Returns null instead of throwing before setupChatModels has run.
     */
    fun getReceiverModelOrNull(): ChartReceiverModel? =
        if (::chartReceiverModel.isInitialized) chartReceiverModel else null

    /**
     * The type passed through to tracking is 2 for collected emojis and 1 for community emojis, as
     * initData uses it.
     */
    fun createEmojiResultObserver(type: Int): Observer<BaseDataModel<String>> {
        return Observer { model -> onEmojiOperation(type, model) }
    }

    fun getTrackData(): TrackData {
        // Room name and account are read from NimManager at call time, so they follow whichever IM
        // account is logged in.
        val trackData = TrackData.createTrackData(ChatRoomFragment::class.java.simpleName, "")
        trackData.withName(NimManager.getInstance().roomName)
        trackData.withId(NimManager.getInstance().account)
        return trackData
    }

    fun getJumpRoomId(): String? = jumpEnterBean?.tid

    /** 订阅房间信息与房间类型 */
    fun observeRoomType() {
        // The chain runs: room type value, then the enter request, then the enter-chart value,
        // then enterRoomOrError. A null enter value toasts and closes the screen.
        gamersCircleViewModel.getEnterChartRoom().observe(viewLifecycleOwner, Observer { it: EnterChartBean? ->
            enterRoomOrError(it)
        })
        gamersCircleViewModel.getChartRoomType().observe(viewLifecycleOwner, Observer { it: ChartRoomTypeBean? ->
            if (it != null) {
                ChatRoomState.roomType = it.type
            }
            // The enter request goes out even when the room type value is null. enterType defaults
            // to 1, and an empty tid only shows the system error toast.
            val chartId = jumpEnterBean?.tid
            if (!TextUtils.isEmpty(chartId)) {
                gamersCircleViewModel.enterRoom(chartId!!, jumpEnterBean?.enterType ?: 1)
            } else {
                ToastUtils2.showToast(ColorUtil2.getStringRes(R.string.string_system_error))
            }
        })
        // Starts the request with the tid, which may be null; the flow above continues when the
        // observed values arrive.
        gamersCircleViewModel.loadRoomDetail(jumpEnterBean?.tid)
    }

    fun refreshTitleBar() {
        // The title bar redraw is requested through an EventBus event with an empty payload.
        EventBus.getDefault().post("", "refresh_gamers_circle_title_bar")
    }

    fun finishActivity() {
        requireActivity().finish()
    }

    fun hasReceiverModel(): Boolean = ::chartReceiverModel.isInitialized

    fun hasInputModel(): Boolean = ::chartInputModel.isInitialized

    /**
     * Returns null when the host activity does not implement TitleBarView. requireActivity throws
     * if the fragment is detached.
     */
    fun getTitleBarCallback(): TitleBarView? = requireActivity() as? TitleBarView

    /** 处理返回键，输入面板展开时先收起面板 */
    fun onBackKeyPressed(keyCode: Int, event: KeyEvent): Boolean {
        // Consumes only the back key-down, and only while the input panel is open; the panel is
        // reset instead. Returns false in every other case, including before the input model
        // exists.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (hasInputModel() && chartInputModel.isPanelVisible()) {
                chartInputModel.resetPanel()
                return true
            }
        }
        return false
    }

    /**
     * Runs a community notice task and a web dialog task together through Flow on the view
     * lifecycle scope. Called from enterRoom only outside persistent mode.
     */
    fun startRoomTasks(
        roomId: String?,
        roomName: String?,
        notice: EnterChartBean.DataList.CommunityNotice?
    ) {
        val tasks = listOf<ScopedAction<*>>(
            CommunityNoticeTask(childFragmentManager, roomId, roomName, notice),
            ShowWebDialogTask(requireActivity(), jumpEnterBean?.extendParamInfo)
        )
        Flow(viewLifecycleOwner.lifecycleScope, tasks).start()
    }

    /** 安排在线时长上报，页面销毁时立即上报 */
    fun scheduleReport() {
        // A zero total means there is nothing to upload. After destruction the pending delayed
        // upload is replaced by an immediate post; otherwise the upload waits 3000 ms.
        if (totalStayTime == 0L) {
            return
        }
        if (destroyed) {
            TaskUtils.removeCallbacks2(reportRunnable)
            TaskUtils.post2(reportRunnable)
        } else {
            TaskUtils.postDelayed2(reportRunnable, 3000L)
        }
    }

    /** 释放房间相关资源 */
    private fun releaseResources() {
        // destroyed is set before scheduleReport, so the delayed upload queued by the earlier
        // onStop is cancelled and posted at once.
        destroyed = true
        // 上报在线时长
        scheduleReport()

        QuestionHelper.getInstance().release()

        if (hasReceiverModel()) {
            chartReceiverModel.registerObservers(requireActivity(), false)
            chartReceiverModel.release()
        }
        if (hasInputModel()) {
            chartInputModel.release()
        }
        ChatPlayerManager.release()
        GamePopupManager.getInstance().dismiss()
        NimManager.getInstance().kickOutListener = null
        NewAitMessageManager.currentSessionId = null
        ChatRoomState.roomType = 0
        // The game recommend destroy event is posted through TaskUtils instead of being sent
        // inline.
        TaskUtils.post2(Runnable { notifyDestroyGameRecommend() })
        ChatRoomState.chatRoomOpened = false
        binding.messageListView.removeOnScrollListener(scrollListener)
        val session = chatSession
        if (session != null) {
            NimManager.getInstance().removeSession(session)
        }
        // When persistent mode was on, the room's IM login is dropped and the flag reset. The
        // user's own account is logged back in only when both its token and accid are non-empty.
        if (NimManager.getInstance().isPersistent) {
            NimManager.getInstance().logout()
            NimManager.getInstance().isPersistent = false
            // 恢复用户自己的 IM 账号
            val userData = UserManager.getInstance().getUserData()
            if (userData != null && StringUtils2.isNotEmpty(userData.imToken) && StringUtils2.isNotEmpty(
                    userData.accid
                )
            ) {
                NimManager.getInstance()
                    .login2(userData.accid, userData.imToken)
            }
        }

        // Clears any pending room login callback so a login finishing after teardown cannot call
        // enterRoom on a destroyed view.
        NimManager.getInstance().loginCallback = null

        getTitleBarCallback()?.unRegisterOnTitleBarPositionChangeListener(titleBarPositionListener)
    }

    private fun notifyDestroyGameRecommend() {
        // 通知销毁游戏推荐页面
        EventBus.getDefault().post(true, "destroy_game_recommend_activity")
    }

    /**
     * Tracking falls back to id -1 and an empty name when no card has loaded. The view model's
     * countdown is stopped on every click.
     */
    private fun onDownloadClick(fragment: ChatRoomFragment, v: View) {
        val gameId = fragment.chatRoomViewModel.gameCardData.value
            ?.gameId ?: -1
        val gameName =
            fragment.chatRoomViewModel.gameCardData.value?.gameName ?: ""
        EventTracker.gameCardActionClick(
            NimManager.getInstance().account,
            NimManager.getInstance().roomName,
            gameId,
            gameName
        )
        fragment.chatRoomViewModel.stopCountDown()
    }

    /**
     * Tracking always happens; the game detail page opens only when the card has a game id, with
     * source 18.
     */
    private fun onGameCardClick(fragment: ChatRoomFragment, v: View) {
        val data = fragment.chatRoomViewModel.gameCardData.value
        val account = NimManager.getInstance().account
        val roomName = NimManager.getInstance().roomName
        val gameId = data?.gameId ?: -1
        val gameName = data?.gameName ?: ""
        EventTracker.gameCardClick(account, roomName, gameId, gameName)
        data?.gameId?.let {
            // 跳转游戏详情
            val trackData = fragment.getTrackData()
            GameInfoActivity.jump(
                fragment.requireContext(),
                it,
                GrowingData.createNimGameData(
                    NimManager.getInstance().account,
                    NimManager.getInstance().roomName,
                    18
                ),
                trackData
            )
        }
    }

    /** 点击标题：关闭表情面板 */
    private fun onCloseEmojiClick(fragment: ChatRoomFragment, v: View) {
        // The emoji flag and state are cleared on the view model before the receiver model closes
        // its panel. chartReceiverModel is used unguarded, and this handler is attached only after
        // the model exists.
        fragment.chatRoomViewModel.showEmoji.set(false)
        fragment.chatRoomViewModel.updateEmojiState(false)
        fragment.chartReceiverModel.closeEmojiPanel()
    }

    /**
     * Reapplies the reserve state from the card data without changing it.
     */
    private fun onReserveClick(data: GetImGameCardBean.Data) {
        updateReserveState(data)
    }

    /**
     * Opens the same game detail page as a card click, with source 18. A card without a game id
     * does nothing.
     */
    private fun onH5Click(data: GetImGameCardBean.Data) {
        val gameId = data.gameId ?: return
        GameInfoActivity.jump(
            requireContext(),
            gameId,
            GrowingData.createNimGameData(
                NimManager.getInstance().account,
                NimManager.getInstance().roomName,
                18
            ),
            getTrackData()
        )
    }

    private fun onLoginClick(v: View) {
        SessionUtils.jumpToPhoneAuth(requireActivity(), false)
    }

    private fun onNavigatorClick(data: ImGroupBottomNavigatorBean) {
        EventBus.getDefault().post(data, "im_group_bottom_navigator_click")
    }

    /** 处理表情收藏结果 */
    private fun onEmojiOperation(type: Int, model: BaseDataModel<String>) {
        // The loading dialog is dismissed and the message toasted whatever the outcome. The
        // collect list refresh event is posted only on success.
        LoadingFullDialogHelper.getInstance().dismissLoading()
        if (model.isSuccess) {
            EventBus.getDefault().post("", "refresh_collect_emoji_list")
        }
        EventTracker.emojiCollectResult(type, model.data, model.isSuccess)
        ToastUtils2.showToast(model.message)
    }

    /** 发送图片消息 */
    private fun sendImageMessage(message: IMMessage) {
        // The message is dropped without notice if the receiver model does not exist yet.
        getReceiverModelOrNull()?.sendMessage(message)
    }

    companion object {
        /**
         * The keys here must match the ones the lazy properties read: "jump_info", "swap_comment"
         * and "enter_model".
         */
        fun newInstance(
            jumpEnterBean: JumpEnterBean,
            commentBean: SwapCommentBean,
            enterModel: Int
        ): ChatRoomFragment {
            val args = Bundle().apply {
                putParcelable("jump_info", jumpEnterBean)
                putParcelable("swap_comment", commentBean)
                putInt("enter_model", enterModel)
            }
            return ChatRoomFragment().apply { arguments = args }
        }

        /** 根据表情控制数据更新输入模型 */
        private fun applyEmojiPagerBean(fragment: ChatRoomFragment, data: ControlEmojiPagerBean) {
            // Forwarded only when the input model exists and at least one of the two flags is
            // false. Both flags true changes nothing, while showCollectEmoji true with
            // showNetworkEmoji false is forwarded.
            if (fragment.hasInputModel() && (!data.showCollectEmoji || !data.showNetworkEmoji)) {
                fragment.chartInputModel.showEmojiPager(data)
            }
        }

        /** 上报当前会话的在线时长 */
        private fun reportOnlineTime(fragment: ChatRoomFragment) {
            // Without a team id it returns before resetting, so the time stays in the total for a
            // later upload. A total of 30000 is uploaded as the string "30000" and then reset to
            // 0.
            val teamId = NimManager.getInstance().teamId ?: return
            DataUploader.uploadData(OnLineTimeReportBean(teamId, fragment.totalStayTime.toString()))
            fragment.totalStayTime = 0
        }

        /** 判断红包通知是否属于当前房间 */
        private fun checkRedPacketMessage(fragment: ChatRoomFragment, data: GlobalNotificationManager.Notification): Boolean {
            // Returns true only when the notification's tag is a RedEnvelopeMsgBean whose tids
            // include this room's tid. Any other tag, or null tids, gives false.
            val tids = (data.tag as? RedEnvelopeMsgBean)?.tids
            return tids?.contains(fragment.getJumpRoomId()) ?: false
        }
    }
}
