/*
 * Renders a game-share attachment inside a chat message and wires its play, download, click and
 * long-click actions. bindMessage reads the GameInfoAttachment and fills an inflated card either
 * from its gameInfo or from the bare title, then reports an impression. Download setup runs in the
 * hosting activity's lifecycleScope. An existing download record is bound directly, reservable
 * games get a reserve flow, and other games get a freshly inserted download entity. Item clicks
 * open the game detail page unless a comment-type lookup returns text. Download reports and
 * impressions carry the room name and id taken from NimManager.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.chart.attachment.GameInfoAttachment
import com.dalsalor.yiyuan.bean.chart.report.ImMessageLinkReporter
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.ggsm.NimGameShareInfo
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.NimAttachGameInfoItemBinding
import com.dalsalor.yiyuan.databinding.NimItemUserinfoLeftBinding
import com.dalsalor.yiyuan.databinding.NimItemUserinfoRightBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.BaseAttachViewHolder
import com.dalsalor.yiyuan.main.chat.helper.NimVoteHelper
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.main.download.DownloadButton
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.nim.group.MyGroupListManager
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.welvezo.youxiaofugdtyz01.R
import kotlinx.coroutines.launch
import app.common.base.binding.TagBindings
import app.common.base.binding.GameSuffixBindings
import app.core.logic.web.H5GameInfo
import app.core.logic.web.VisibilityBindingAdapter
import common.core.app.chat.helper.circle.CommentTypeFetcher
import base.common.module.main.download.tracker.support.trackGameImpression
import app.core.common.helper.DownloadQueryHelper
import app.base.core.minigame.MiniGameManager
import qsch.qtech.qtech.user.AppManager
import qsch.qtech.qtech.user.DownloadStatusUtils
import qsch.qtech.qtech.user.SessionUtils
import app.core.base.user.dao.DownloadDao2
import qsch.qtech.qtech.case_.ui.ImageLoader
import qsch.qtech.sq.analytics.ToastUtils2
import cloud.talrolor.common.user.ext.ColorUtil2
import qsch.qtech.qtech.case_.ui.ActivityUtils
import qsch.qtech.qtech.case_.webgame.WebGameJumper
import qsch.qtech.sq.analytics.EventTracker

class GameAttachViewHolder<V : ViewBinding>(messageBinding: V) :
    BaseAttachViewHolder<V>(messageBinding) {
    /**
     * Inflated on first access with attachToParent true, so the card is added to contentContainer
     * once and reused on every later bind of this holder.
     */
    private val contentBinding: NimAttachGameInfoItemBinding by lazy {
        NimAttachGameInfoItemBinding.inflate(
            LayoutInflater.from(messageBinding.root.context),
            contentContainer,
            true
        )
    }
    /**
     * Set through setOnLongCallBack; while it is null, a long press is still consumed but does
     * nothing.
     */
    private var longClickCallback: (() -> Unit)? = null

    fun setOnLongCallBack(onLongCallBack: () -> Unit) {
        longClickCallback = onLongCallBack
    }

    /**
     * 绑定内容
     * 处理消息内容绑定逻辑
     */
    override fun onBindContent(
        message: IMMessage,
        context: Context
    ) {
        // Flushes pending data bindings on the left or right user-info wrapper before the base
        // class binds content, so those views show their current values right away; any other
        // binding type skips this step.
        when (binding) {
            is NimItemUserinfoLeftBinding -> {
                (binding as NimItemUserinfoLeftBinding).executePendingBindings()
            }

            is NimItemUserinfoRightBinding -> {
                (binding as NimItemUserinfoRightBinding).executePendingBindings()
            }
        }
        super.onBindContent(message, context)
    }

    override fun needsPadding(): Boolean {
        return false
    }

    /**
     * 主要是对聊天消息中游戏附件进行绑定
     *
     * @param message 原始的聊天消息实体，包含　GameInfoAttachment 附件
     */
    override fun bindMessage(message: IMMessage) {
        // A message whose attachment is not a GameInfoAttachment leaves the card exactly as it
        // was.
        if (message.attachment is GameInfoAttachment) {
            val attachment: GameInfoAttachment = message.attachment as GameInfoAttachment
            val title: String? = attachment.title
            // A null link gives 0, which later disables both the item click and the download
            // setup; a non-numeric link makes toInt throw.
            val gameId = attachment.link?.toInt() ?: 0
            contentBinding.root.setOnClickListener { v: View ->
                this.onItemClick(gameId, message, v)
            }
            contentBinding.root.setOnLongClickListener { v ->
                onItemLongClick(v)
            }
            // The holder is reused across messages, so both action buttons are hidden first and at
            // most one of them is shown again below.
            contentBinding.download.visibility = View.GONE
            contentBinding.btnH5Game.visibility = View.GONE
            // Starts as the attachment's own image and is replaced by gameInfo.gameIcon when
            // gameInfo exists; it is loaded into ivIcon after both branches.
            var img: String? = attachment.img
            val gameInfo = attachment.gameInfo
            if (gameInfo != null) {
                contentBinding.orderTagLayout.visibility = View.VISIBLE
                // H5 games get the play button; every other game gets the download button instead.
                if (gameInfo.isH5Game) {
                    contentBinding.btnH5Game.visibility = View.VISIBLE
                    contentBinding.btnH5Game.setOnClickListener { v ->
                        onGameClick(gameInfo, gameId, v)
                    }
                } else {
                    contentBinding.download.visibility = View.VISIBLE
                    initGameDownload(
                        contentBinding.download,
                        message,
                        gameId,
                        title ?: "",
                        attachment.gameInfo
                    )
                }

                contentBinding.gameNameText.text = gameInfo.gameNamePrefix

                GameSuffixBindings.hideGameSuffix(
                    contentBinding.gameSuffixText,
                    gameInfo.gameNameSuffix
                )

                VisibilityBindingAdapter.setScore(
                    contentBinding.scoreText,
                    gameInfo.gameScore
                )

                VisibilityBindingAdapter.setTags(
                    contentBinding.tagText,
                    gameInfo.tagList
                )

                TagBindings.bindDirectTagColors(
                    contentBinding.orderTagLayout,
                    gameInfo.gameTagList,
                    false,
                    false
                )

                img = gameInfo.gameIcon
                contentBinding.openTimeText.text = gameInfo.gameInfoOpenServerTimeStr

                ImageLoader.load(contentBinding.ivImage, gameInfo.headerImg, null)
            } else {
                // Without gameInfo, every field is cleared so a recycled card does not keep text,
                // tags or a header image from a previously bound game.
                contentBinding.gameNameText.text = title ?: ""
                contentBinding.gameSuffixText.text = ""
                contentBinding.scoreText.text = ""
                contentBinding.tagText.text = ""
                contentBinding.orderTagLayout.visibility = View.GONE
                contentBinding.openTimeText.text = ""
                contentBinding.ivImage.setImageDrawable(null)
            }
            // A null image is passed as an empty string rather than null.
            ImageLoader.load(contentBinding.ivIcon, img ?: "", null)

            // Posting defers the impression report until after this bind returns; it is sent even
            // when gameId is 0.
            messageBinding.root.post {
                // 曝光上报
                val data = createTrackData()
                messageBinding.root.trackGameImpression(
                    data,
                    null,
                    gameId.toString(),
                    attachment.gameInfo?.gameName,
                    attachment.gameInfo?.gameOs
                )
            }
        }
    }

    /**
     * 创建数据跟踪对象
     *
     * @return 返回TrackData对象，该对象用于记录跟踪数据
     */
    private fun createTrackData(): TrackData {
        // The values returned by withName and withId are discarded and the built object itself is
        // returned, so the room name and id stick only if those calls change it in place.
        return TrackData.newListTrackBuilder().build().let {
            it.withName(NimManager.getInstance().roomName)
            it.withId(NimManager.getInstance().roomId)
            it
        }
    }

    /**
     * 初始化游戏下载功能
     *
     * @param button 下载按钮实例，用于展示和管理下载状态
     * @param message NimIM消息实例，用于处理消息通知
     * @param gameId 游戏ID，用于标识特定的游戏
     * @param bean 游戏信息实体，包含游戏的详细信息和下载状态
     */
    private fun initGameDownload(
        button: DownloadButton,
        message: IMMessage,
        gameId: Int,
        title: String,
        bean: GameInfoResult.DataBean?
    ) {
        // Nothing is set up for a zero id, and nothing runs either when the item's context is not
        // an AppCompatActivity, because the work launches only on that activity's lifecycleScope.
        if (gameId == 0) return

        (itemView.context as? AppCompatActivity)?.lifecycleScope?.launch {
            // 设置按钮文字为加粗字体
            val tvText = button.tv
            tvText.typeface = Typeface.DEFAULT_BOLD

            // 设置自定义样式回调，统一处理不同状态的样式
            button.setOnCustomStyle { value, _, progressBar, tvDownLoadState, _ ->
                when (value) {
                    // Codes 9, 10 and 16 take their label from DownloadStatusUtils; 10 and 16 are
                    // greyed out with a grey progress background, while any other code is
                    // delegated to setStateAndRefresh and then given the app color.
                    9 -> {
                        // 未预约
                        tvDownLoadState.text = DownloadStatusUtils.getDownloadStatus(value).des
                        tvDownLoadState.setTextColor(ColorUtil2.getColorValue(com.norteria.webgame.R.color.appColor))
                    }

                    10 -> {
                        // 已预约
                        tvDownLoadState.text = DownloadStatusUtils.getDownloadStatus(value).des
                        tvDownLoadState.setTextColor(ColorUtil2.getColorValue(R.color.color_8A8A8F))
                        progressBar.progressDrawable =
                            ColorUtil2.getDrawable(R.drawable.download_backgorond_e8e8e8)
                    }

                    16 -> {
                        // 游戏已下架
                        tvDownLoadState.text = DownloadStatusUtils.getDownloadStatus(value).des
                        tvDownLoadState.setTextColor(ColorUtil2.getColorValue(R.color.color_8A8A8F))
                        progressBar.progressDrawable =
                            ColorUtil2.getDrawable(R.drawable.download_backgorond_e8e8e8)
                    }

                    else -> {
                        // 其他状态使用默认处理
                        button.setStateAndRefresh(value)
                        tvDownLoadState.setTextColor(ColorUtil2.getColorValue(com.norteria.webgame.R.color.appColor))
                        progressBar.progressDrawable =
                            ColorUtil2.getDrawable(R.drawable.download_nim_game_backgorond)
                    }
                }
            }

            // 检查是否存在下载任务
            val entity = DownloadQueryHelper.findDownloadById(gameId)
            // An existing download record takes priority over the bean: it is bound and the
            // coroutine ends, so neither the reserve branch nor the fresh-entity branch runs.
            if (entity != null) {
                bindDownloadButton(button, entity, gameId, title, message)
                return@launch
            }
            // With no record and no game info, the button keeps the custom style but never
            // receives a state.
            if (bean == null) return@launch

            if (bean.isAppointGame) {
                button.setOnClickListener { view ->
                    if (!SessionUtils.ensureLogin(itemView.context)) return@setOnClickListener
                    // A status of 0 blocks the click with a delisted toast, and this check runs
                    // only after login succeeds.
                    if (bean.status == 0) {
                        ToastUtils2.showToast("该游戏已下架")
                        return@setOnClickListener
                    }
                    // Only reserve == 2 sends a reservation request, so a click with any other
                    // value does nothing further.
                    if (bean.reserve == 2) {
                        ActivityUtils.scope(view.context)?.launch {
                            val result =
                                NimManager.getInstance().fetchReserveInfo(gameId.toString())
                            // On code 0 the bean is marked reserved, the button switches to state
                            // 10, and the message is posted to NimVoteHelper's live data.
                            if (result.code == 0) {
                                bean.reserve = 1
                                button.setState(10)
                                NimVoteHelper.getInstance().messageLiveData.postValue(message)
                            }
                            // The reserve report is sent whether or not the request succeeded.
                            EventTracker.reportReserveDownload(
                                gameId,
                                bean.gameName ?: "",
                                NimManager.getInstance().roomId,
                                "1",
                                "3",
                                NimManager.getInstance().roomName,
                                bean.gameOs
                            )
                        }
                    }
                }
                // Sets the initial state. For example, status 1 with hasReserved() false gives 9,
                // the same status with a reservation gives 10, and status 0 always gives 16.
                if (bean.status == 0) {
                    button.setState(16)
                } else {
                    button.setState(
                        if (bean.hasReserved()) 10
                        else 9
                    )
                }
            } else {

                // A non-reservable game with no record gets a new entity built from the bean. The
                // entity is stored with 19, bound, and then forced to state 0 with a download
                // label.
                val downloadEntity = DownloadDao2.createEntity(gameId, bean)

                // 保存实体并绑定按钮
                DownloadDao2.insert(downloadEntity, 19)
                bindDownloadButton(button, downloadEntity, gameId, title, message)
                button.setStateAndText(0, "下载")
            }
        }
    }

    /**
     * 绑定下载按钮的实体信息
     *
     * @param button 下载按钮视图
     * @param entity 下载实体信息
     * @param gameId 游戏ID
     * @param gameName 游戏名称
     * @param message IMMessage消息实体
     */
    private fun bindDownloadButton(
        button: DownloadButton,
        entity: DownloadEntity,
        gameId: Int,
        gameName: String,
        message: IMMessage
    ) {
        // The bind callback forwards only statuses 1, 2, 3 and 8 to reportDownAction and ignores
        // all others.
        button.bind(entity, createTrackData(), 0) { downloadEntity, _, _ ->
            val status = downloadEntity.status
            if (status == 1 || status == 2 || status == 3 || status == 8) {
                // 上报下载状态变化
                reportDownAction(downloadEntity.status, gameId, gameName, message)
            }
        }
    }

    /**
     * The shareUrl parameter receives the game title that bindDownloadButton passes in as
     * gameName.
     */
    private fun reportDownAction(
        status: Int,
        gameId: Int,
        shareUrl: String,
        message: IMMessage
    ) {
        // If no scope can be found for the item's context, nothing is reported.
        ActivityUtils.scope(itemView.context)?.launch {
                // When the session maps to no known team, the team id is reported as an empty
                // string.
                val team = MyGroupListManager.getInstance()
                    .getImTeam(
                        message.sessionType.value,
                        message.sessionId
                    )
                val util = ReceiverUtil.getInstance()
                val account = message.fromAccount
                val user = util.fetchNimUserInfo(account)
                // Nothing is reported if the sender's user info cannot be fetched; the display
                // name falls back to the account's name.
                if (user != null) {
                    val userInfo = NimGameShareInfo(
                        team?.id ?: "",
                        message.sessionId,
                        message.uuid,
                        user.account,
                        util.getDisplayName(account) ?: user.name,
                        gameId.toString(),
                        shareUrl,
                        0
                    )
                    // Statuses 3 and 8 are both reported as finished.
                    when (status) {
                        0 -> EventTracker.reportDownloadIdle(userInfo)

                        1 -> EventTracker.reportDownloadStarted(userInfo)

                        2 -> EventTracker.reportDownloadWaiting(userInfo)

                        3,
                        8 -> EventTracker.reportDownloadFinished(userInfo)

                    }
                }
            }
    }

    /**
     * 响应item的点击事件，跳转游戏详情页面
     *
     * @param gameId 游戏ID
     * @param view 被点击的视图
     */
    private fun onItemClick(
        gameId: Int,
        message: IMMessage,
        view: View
    ) {
        // An item with a zero game id ignores clicks.
        if (gameId != 0) {
            jumpGameInfo(message, gameId)
        }
    }

    /**
     * Returning true consumes the long press, so the regular click listener does not also fire for
     * the same touch.
     */
    private fun onItemLongClick(view: View): Boolean {
        longClickCallback?.invoke()
        return true
    }

    /**
     * 点击H5游戏按钮时触发此方法
     * 该方法用于统一处理游戏的跳转逻辑，包括小游戏启动和H5游戏启动
     *
     * @param bean 游戏信息
     * @param gameId 游戏的唯一标识符
     * @param view 被点击的视图
     */
    private fun onGameClick(
        bean: GameInfoResult.DataBean,
        gameId: Int,
        view: View
    ) {
        // 根据游戏类型分发跳转逻辑
        if (bean.miniGame == 1) {
            // 处理小游戏跳转
            MiniGameManager.instance.openGameWithCallback(
                AppManager.getTopActivity(),
                gameId,
                H5GameInfo(
                    gameId,
                    bean.gameName,
                    bean.gameIcon
                ),
                bean.miniGameAppid
            )
            // The mini-game click is reported after the launch call, with a fixed chat-group
            // source label and the mini-game app id.
            EventTracker.reportMiniGameClick(
                gameId,
                bean.gameName,
                "我的群聊",
                bean.miniGameAppid
            )
        } else {
            // 处理H5游戏跳转
            WebGameJumper.instance.start(
                AppManager.getTopActivity(),
                bean.h5url,
                H5GameInfo(
                    gameId,
                    bean.gameName,
                    bean.gameIcon
                ),
                bean.gameScreens
            )
            // The H5 click is reported with the same fixed source label and the game's h5url.
            EventTracker.reportH5Click(
                gameId,
                bean.gameName,
                "我的群聊",
                bean.h5url
            )
        }
    }

    /**
     * 跳转到游戏信息页面
     *
     * @param message 聊天消息，用于上报点击
     * @param gameId 游戏的唯一标识符，用于确定要跳转到哪个游戏的信息页面
     * @param autoDownload 是否自动下载游戏，默认为false
     */
    private fun jumpGameInfo(
        message: IMMessage?,
        gameId: Int,
        autoDownload: Boolean = false
    ) {
        // The lookup and navigation run only when a scope exists for the item's context.
        ActivityUtils.scope(itemView.context)
            ?.launch {
                // An empty result allows navigation. Any non-empty string is shown as a toast and
                // the detail page is not opened.
                val type = CommentTypeFetcher.fetchCommentType(gameId.toString(), 2)
                if (type.isEmpty()) {
                    if (message != null) {
                        ImMessageLinkReporter.reportClickCount(message)
                    }
                    // 添加数据跟踪
                    val data = createTrackData()
                    // The link click is counted before the jump, and the jump carries room data
                    // tagged 19 plus a track object built the same way as for impressions.
                    GameInfoActivity.jump(
                        itemView.context,
                        gameId,
                        GrowingData.createNimGameData(
                            NimManager.getInstance().roomId,
                            NimManager.getInstance().roomName,
                            19
                        ),
                        autoDownload,
                        data
                    )
                } else {
                    ToastUtils2.showToast(type)
                }
            }
    }
}
