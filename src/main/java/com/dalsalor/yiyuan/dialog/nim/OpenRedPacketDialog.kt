/*
 * Shows a full-screen dialog for opening a chat red packet and, when the packet carries a game, a
 * download or reservation button for that game. The companion show() picks either this dialog or a
 * result dialog from the packet's state. Once created, the dialog watches a shared LiveData for
 * live claim counts and reports exposure. Tapping open runs a checked server request, then hands
 * off to OpenRedPacketResultDialog, broadcasts a status system message and refreshes the chat
 * message. The RedEnvelopeBean is mutated in place, so any other holder of the same instance sees
 * the new receive status, status and count.
 */
package com.dalsalor.yiyuan.dialog.nim

import androidx.appcompat.app.AppCompatActivity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import android.widget.ImageView

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeStatusNotificationBean
import com.dalsalor.yiyuan.bean.chart.SysMsgBean
import com.dalsalor.yiyuan.bean.chart.attachment.CustomAttachParser
import com.dalsalor.yiyuan.bean.chart.attachment.RedPacketAttachment
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.event.UpdateRewardTipsEvent
import com.dalsalor.yiyuan.databinding.DialogOpenRedPacketBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.main.chat.helper.NimVoteHelper
import com.dalsalor.yiyuan.main.download.DownloadButton
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.welvezo.youxiaofugdtyz01.R
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus

import qsch.qtech.qtech.case_.ui.ActivityUtils
import qsch.qtech.qtech.for_.download.DownloadTaskManager
import base.common.module.main.download.tracker.support.trackGameImpression
import app.core.common.helper.DownloadQueryHelper
import app.core.logic.web.lastClickTime
import qsch.qtech.qtech.user.AppUtils
import qsch.qtech.qtech.user.DownloadStatusUtils
import qsch.qtech.qtech.user.SessionUtils
import cloud.talrolor.common.user.ext.StringUtils2
import qsch.qtech.sq.analytics.ToastUtils2
import cloud.talrolor.common.user.ext.ViewExtensions
import cloud.talrolor.common.user.ext.ColorUtil2
import app.core.base.user.dao.DownloadDao2
import qsch.qtech.sq.analytics.EventTracker

/**
 * The message may be null when the packet is opened outside a chat message; onStartOpen uses that
 * null case to decide whether to update the vote LiveData.
 */
class OpenRedPacketDialog(
    context: Context,
    var redPacket: RedEnvelopeBean,
    private var message: IMMessage?
) : BaseFullScreenDialog<DialogOpenRedPacketBinding>(context) {

    /**
     * The observer is created once so that onStop can remove the exact instance that onStart and
     * onCreate registered.
     */
    private val reverseNumberObserver = createObserver()

    override fun onStart() {
        super.onStart()
        // The observer is registered again on each start because onStop removes it.
        observeReverseNumber()
    }

    override fun onStop() {
        super.onStop()
        // Observation is tied to the host activity's lifecycle, not the dialog's, so without this
        // removal a stopped dialog would keep receiving count updates.
        ClassifyEvent.instance.redPacketReversNumberEvent.removeObserver(reverseNumberObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMatchParentHeight()
        // Back and outside touches cannot close the dialog; only the close icon or the open flow
        // dismisses it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        initView()
        observeReverseNumber()
        reportExposure()
    }

    private fun observeReverseNumber() {
        // If the context does not resolve to an AppCompatActivity, nothing is observed and the
        // claim count does not update live.
        val activity = (ActivityUtils.findActivity(context) as? AppCompatActivity)
        activity?.let {
            ClassifyEvent.instance.redPacketReversNumberEvent.observe(
                it,
                reverseNumberObserver
            )
        }
    }

    private fun initView() {
        with(ViewExtensions) {
            binding.ivClose.postExpandClickArea(View.OnClickListener {
                onCloseClick()
            }, 8)
        }

        // The layout renders from the bound bean, so the view refreshes only when this bean is
        // reassigned after a field changes.
        binding.redPacket = redPacket

        binding.btnOpen.setOnClickListener({
            val currentTimeMillis = System.currentTimeMillis()
            // Clicks are debounced by 800 ms unless the view is Checkable; for example, taps at
            // 1000 and 1500 ms give a difference of 500, so the second is ignored, and the
            // timestamp is stored only for accepted clicks.
            if (currentTimeMillis - it.lastClickTime > 800 || it is Checkable) {
                it.lastClickTime = currentTimeMillis
                onStartOpen(it as ImageView)
            }
        })
        redPacket.imGoodGameVo?.apply {
            initGameDownload(binding.download,gameId,this)
        }
        EventTracker.trackRedPacketExposure(redPacket)
    }

    private fun onCloseClick() {
        dismiss()
        EventTracker.trackCloseRedPacket(redPacket)
    }


    private fun onStartOpen(view: ImageView) {
        // A type 2 packet needs its game installed or a download task for it to exist; otherwise a
        // toast is shown and no request is sent. A null game or package name skips this check.
        if (redPacket.type == 2) {
            redPacket.imGoodGameVo?.let {
                if (it.packageName != null) {
                    if (!AppUtils.isAppInstalled(context, it.packageName)) {
                        //判断是否存在正在下载的任务
                        val entity =
                            DownloadTaskManager.getInstance(BTApp.getContext()).findByGameId(it.gameId)
                        if (entity == null) {
                            ToastUtils2.showToast("请先下载${it.gameName}")
                            return
                        }
                    }
                }
            }
        }
        (ActivityUtils.findActivity(context) as? AppCompatActivity)?.lifecycleScope?.launch {
            val data = NimManager.getInstance().fetchRedEnvelopeResult(
                redPacket.id,
                redPacket.pollingId
            )
            if (data.isSuccess) {
                // On success the bean is marked received, and the same bean is written back into
                // the message's attachment so the chat item reflects the claim.
                redPacket.receiveStatus = 1
                OpenRedPacketResultDialog(context, redPacket, data.data).show()
                dismiss()

                val attachment =
                    currentMessage()?.attachment as? RedPacketAttachment
                val packet = attachment?.data
                packet?.redEnvelopeBean = redPacket
            } else if (data.code == 111) {
                // Code 111 sets status 3 and shows the result dialog with the server's message and
                // no award data.
                redPacket.status = 3
                OpenRedPacketResultDialog(context, redPacket, null, data.message, currentMessage())
                    .show()
                dismiss()
            } else {
                // Any other failure only shows a toast and leaves this dialog open for another
                // try.
                ToastUtils2.showToast(data.message)
            }
            // A type 3 notification with state 0 is broadcast; this dialog's own observer ignores
            // it, because it reacts only to states 1 and 2.
            ClassifyEvent.instance.setChartRoomSystemMsgData(
                SysMsgBean(
                    RedEnvelopeStatusNotificationBean(3, 0, 0),
                    3
                )
            )
            //发送红包状态回传，提示红包领取记录
            EventBus.getDefault().post(UpdateRewardTipsEvent())
            EventTracker.trackRedPacketOpen(redPacket, data.isSuccess)
            val message = currentMessage()
            // The chat message is refreshed after every outcome, including failures.
            NimManager.getInstance().refreshRedPackMessage(message)
            //刷新红包投票参与数量
            if (currentMessage() == null) {
                // The vote LiveData is updated only when there is no message: awardType 2 posts
                // the coin packet type, and any other awardType posts the plain packet type.
                NimVoteHelper.getInstance().voteLiveData.postValue(
                    if (redPacket.awardType == 2) {
                        CustomAttachParser.RED_PACKET_COIN
                    } else {
                        CustomAttachParser.RED_PACKET
                    }
                )
            }
        }

    }

    fun currentMessage(): IMMessage? {
        return message
    }

    /**
     * The count is applied only for system type 3, notification state 1 or 2, a matching packet id
     * and packet type 1 or 2. For example, with nowNum 5, a numberCount of 6 sets 6 and rebinds,
     * while a numberCount of 5 changes nothing.
     */
    private fun createObserver() = Observer<SysMsgBean> {
        if (it.sys_custom_type == 3) {
            val content = it.sys_custom_data as? RedEnvelopeStatusNotificationBean
            if ((content?.state == 1 || content?.state == 2) && redPacket.id == content.id) {
                if (redPacket.type == 1 || redPacket.type == 2) {
                    if (content.numberCount != redPacket.nowNum) {
                        redPacket.nowNum = content.numberCount
                        binding.redPacket = redPacket
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Nothing is shown while NimManager reports isPersistent. Otherwise this dialog opens if
         * the bean allows it, a received packet with award data shows its stored award, and every
         * other case shows a failure result.
         */
        fun show(context: Context, redPacket: RedEnvelopeBean, message: IMMessage? = null) {
            if (NimManager.getInstance().isPersistent) return
            if (redPacket.showOpenRedPacketDialog()) {
                OpenRedPacketDialog(context, redPacket, message).show()
            } else if (redPacket.receiveStatus == 1 && redPacket.awardData != null) {
                //已领取
                OpenRedPacketResultDialog(context, redPacket, redPacket.awardData, null, message).show()
            } else {
                //领取失败
                // 领完立刻被抢 情况
                val errorMsg = if (redPacket.status == 5) {
                    "红包已过期"
                } else {
                    "手慢了，已被抢光"
                }
                OpenRedPacketResultDialog(context, redPacket, null, errorMsg, message).show()
            }
        }
    }

    private fun reportExposure() {
        // Without an attached game no impression is tracked; otherwise the game's id, name and OS
        // are reported with room track data.
        val gameDetail = redPacket.imGoodGameVo ?: return
        binding.root.trackGameImpression(createTrackData(),
            OpenRedPacketDialog::class.java.simpleName,
            gameDetail.gameId.toString(),
            gameDetail.gameName,
            gameDetail.gameOs
        )
    }

    /**
     * The room name and id are read from NimManager each time this is called, not cached.
     */
    private fun createTrackData() = TrackData.newListTrackBuilder().build().apply {
        withName(NimManager.getInstance().roomName)
        withId(NimManager.getInstance().roomId)
    }

    override fun createBinding() = DialogOpenRedPacketBinding.inflate(layoutInflater)


    /**
     * A gameId of 0 leaves the button unconfigured. The style callback is set before binding so
     * that the first render already uses the red-packet colours.
     */
    fun initGameDownload(download: DownloadButton, gameId: Int, gameInfo: GameInfoResult.DataBean?) {
        if (gameId == 0)
            return
        (ActivityUtils.findActivity(context) as? AppCompatActivity)?.lifecycleScope?.launch {
            download.setOnCustomStyle { state, _, progressBar, textView, text ->
                when (state) {
                    // States 0 and 9 get white text on the red drawable.
                    0,
                    9 -> {
                        // State 0 shows the button's current text; state 9 replaces it with that
                        // status's description.
                        if (state == 9) {
                            textView.text =
                                DownloadStatusUtils.getDownloadStatus(state).des
                        } else textView.text = text
                        textView.setTextColor(
                            ColorUtil2.getColorValue(
                                R.color.white
                            )
                        )
                        progressBar.progressDrawable =
                            ColorUtil2.getDrawable(R.drawable.download_backgorond_ff6d6d)
                    }
                    // States 16 and 10 both show their status description in grey on a white
                    // drawable.
                    16 -> {
                        textView.text =
                            DownloadStatusUtils.getDownloadStatus(state).des
                        textView.setTextColor(
                            ColorUtil2.getColorValue(
                                R.color.color_8A8A8F
                            )
                        )
                        progressBar.progressDrawable =
                            ColorUtil2.getDrawable(R.drawable.shape_radius_4_white)
                    }
                    10 -> {
                        textView.text =
                            DownloadStatusUtils.getDownloadStatus(state).des
                        textView.setTextColor(
                            ColorUtil2.getColorValue(
                                R.color.color_8A8A8F
                            )
                        )
                        progressBar.progressDrawable =
                            ColorUtil2.getDrawable(R.drawable.shape_radius_4_white)
                    }
                    else -> {
                        // Other states defer to the button's own refresh. Failed states get red
                        // text and in-progress states dark text, while finished states keep their
                        // current text colour.
                        download.setStateAndRefresh(state)
                        if (!download.isFinishedState) {
                            if (download.isFailedState) {
                                textView.setTextColor(
                                    ColorUtil2.getColorValue(
                                        R.color.color_ff6d6d
                                    )
                                )
                            } else {
                                textView.setTextColor(
                                    ColorUtil2.getColorValue(
                                        R.color.color_FF444444
                                    )
                                )
                            }
                        }
                        progressBar.progressDrawable =
                            ColorUtil2.getDrawable(R.drawable.download_redpacket_appoint_game_backgorond)
                    }
                }
            }
            // An existing download record is bound directly; the game-info branch runs only when
            // no record is found, because apply returns the non-null receiver.
            DownloadQueryHelper.findDownloadById(gameId)?.apply {
                download.bind(this, createTrackData(), 0, null)
            } ?: gameInfo?.apply {
                if (isAppointGame) {
                    download.setOnClickListener {
                        // The user must be logged in, and a game with status 0 shows an off-shelf
                        // toast instead of reserving.
                        if (!SessionUtils.ensureLogin(context)) return@setOnClickListener
                        if (gameInfo.status == 0) {
                            ToastUtils2.showToast("该游戏已下架")
                            return@setOnClickListener
                        }
                        // Only reserve value 2 triggers a reservation request; on code 0 it
                        // becomes 1 and the button moves to state 10, so later taps send nothing.
                        if (gameInfo.reserve == 2) {
                            ActivityUtils.scope(context)?.launch {
                                EventTracker.trackGameReserve(
                                    gameId,
                                    gameName ?: "",
                                    NimManager.getInstance().roomId,
                                    "1",
                                    "11",
                                    NimManager.getInstance().roomName,
                                    gameInfo.gameOs
                                )
                                val data = NimManager.getInstance().fetchReserveInfo(gameId.toString())
                                if (data.code == 0) {
                                    gameInfo.reserve = 1
                                    download.state = 10
                                    // The broadcast lets observers refresh after the reservation;
                                    // its state 0 is ignored by the count observer.
                                    ClassifyEvent.instance.setChartRoomSystemMsgData(
                                        SysMsgBean(
                                            RedEnvelopeStatusNotificationBean(3, 0, 0),
                                            3
                                        )
                                    )
                                }
                            }
                        }
                    }
                    // Initial state: status 0 gives 16, otherwise 10 if hasReserved() is true,
                    // else 9.
                    if (status == 0) {
                        download.state = 16
                    } else
                        download.state =
                            if (hasReserved()) 10 else 9
                } else {
                    // A game that is not an appointment game gets a fresh entity updated with 32,
                    // is bound, and then has its label forced to state 0.
                    var entity = DownloadDao2.createEntity(gameId, gameInfo)
                    DownloadDao2.updateEntity(
                        entity,
                        32
                    )
                    download.apply {
                        bind(entity, createTrackData(), 0, null)
                        setStateAndText(0, "下载")
                        // Whenever the bound entity reports status 0, the same type 3 system
                        // message is broadcast.
                        addListener { downloadEntity ->
                            if (downloadEntity.status == 0) ClassifyEvent.instance
                                .setChartRoomSystemMsgData(
                                    SysMsgBean(
                                        RedEnvelopeStatusNotificationBean(3, 0, 0),
                                        3
                                    )
                                )
                        }
                    }
                }
            }


        }

    }
}
