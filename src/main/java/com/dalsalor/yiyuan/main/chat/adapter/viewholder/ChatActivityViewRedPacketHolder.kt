/*
 * Binds one red-packet card in the chat list. bindData picks the expanded or collapsed layout and
 * rewires the title and action-button constraints to match. It then works out an ActionButtonState
 * from the packet and its linked game, and attaches click handlers. The action button passes that
 * state to the block callback supplied by the owner, while a tap on the card opens
 * OpenRedPacketDialog only for status 1. Exposure tracking for the linked game is posted to the
 * item layout, so it runs after the bind returns.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.annotation.SuppressLint
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.databinding.ItemChatActivityRedPacketBinding
import com.dalsalor.yiyuan.dialog.nim.OpenRedPacketDialog
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.manager.NimManager
import com.bumptech.glide.Glide
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.for_.download.DownloadTaskManager
import base.common.module.main.download.tracker.support.trackGameImpression
import qsch.qtech.sq.analytics.EventTracker
import kotlin.math.min

class ChatActivityViewRedPacketHolder(
    private val binding: ItemChatActivityRedPacketBinding,
    private val block: (data: RedEnvelopeBean, resultState: ActionButtonState) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * 数据绑定方法
     */
    @SuppressLint("SetTextI18n")
    fun bindData(data: RedEnvelopeBean) {
        // Both branches rewrite every background, visibility and constraint the other branch
        // changes. This matters because a recycled holder still carries the previous item's
        // layout.
        if (data.expanded){ // 显示第二栏
            bindExpanded(data)
        }else{
            hideExtraViews()
        }
        // app名字
        binding.titleText.text = data.name
        // Example: receiveStatus 0 with status 2 gives RECEIVE, whatever the type. That state's
        // text becomes the button label.
        val resultState : ActionButtonState = resolveButtonState(data)
        binding.tvAction.text = resultState.text
        // UN_KNOW has empty text, so the button is hidden; handleActionClick also ignores it.
        binding.tvAction .visibility = if (resultState == ActionButtonState.UN_KNOW) View.GONE else View.VISIBLE
        bindClickListeners(data, resultState)

        // 埋点
        val gameInfoBean = data.imGoodGameVo ?: return
        // When no game is linked, the early return above skips tracking entirely.
        binding.itemLayout.post {
            trackGameExposure(gameInfoBean)
        }
    }

    /**
     * Collapsed form: the second row is hidden and the title and button are pinned to the item
     * layout itself rather than to contentLayout.
     */
    private fun hideExtraViews() {
        // 第二栏隐藏就行
        binding.itemLayout.setBackgroundResource(R.drawable.bg_f45e4d_radius_8)
        binding.contentLayout.background = null // 清除背景
        binding.ivUserCover .visibility = View.GONE
        binding.tvRedPacketSource .visibility = View.GONE
        binding.ivIcon .visibility = View.GONE
        binding.layoutDescribe .visibility = View.GONE

        // 修改约束
        val connectSet = ConstraintSet()
        // Cloning copies every current constraint, so only the three connections below change and
        // the rest of the layout keeps its rules.
        connectSet.clone(binding.itemLayout) // 获取当前布局的快照
        connectSet.connect(binding.titleText.id, TOP, ConstraintSet.PARENT_ID, TOP)
        connectSet.connect(binding.tvAction.id, TOP, ConstraintSet.PARENT_ID, TOP)
        connectSet.connect(binding.tvAction.id, BOTTOM, ConstraintSet.PARENT_ID, BOTTOM)
        connectSet.applyTo(binding.itemLayout)
    }

    /**
     * The checks run in a fixed order, and the first match wins: RECEIVE, RESERVE, DOWNLOAD,
     * REMIND, then UN_KNOW. Example: type 2 with a download task already present and remindStatus
     * 0, status 1 falls past DOWNLOAD to REMIND.
     */
    private fun resolveButtonState(data: RedEnvelopeBean): ActionButtonState {
        if (data.receiveStatus == 0 && data.status == 2) {
            return ActionButtonState.RECEIVE
        } else {
            // 如果关联的游戏是已预约 不可预约状态 且 游戏不在下载 操作为下载
            val isReserve = (data.imGoodGameVo?.status == 2 && data.imGoodGameVo?.reserveStatus == 1)
            // A null game makes isReserve false, so RESERVE needs a linked game. A null reserve
            // value counts as "not 1".
            val isComing = data.type == 1 && data.imGoodGameVo?.reserve != 1 && isReserve
            if (isComing
            ) {
                return ActionButtonState.RESERVE
            }
            // gameDown is null either when no game is linked or when the download manager has no
            // task for that gameId. Both cases allow DOWNLOAD for type 2.
            val gameDown = data.imGoodGameVo?.let { DownloadTaskManager.getInstance(binding.root.context).findByGameId(it.gameId) }
            if  (data.type == 2 && gameDown == null && !isReserve
            ) {
                return ActionButtonState.DOWNLOAD
            } else if (data.remindStatus == 0 && data.status == 1) {
                return ActionButtonState.REMIND
            }else {
                return ActionButtonState.UN_KNOW
            }

        }
    }


    private fun bindClickListeners(data: RedEnvelopeBean, state: ActionButtonState) {
        // Both listeners are replaced on every bind, so they capture the current item's data and
        // state rather than a recycled one.
        binding.root.setOnClickListener { onPacketClick(data) }
        binding.tvAction.setOnClickListener {handleActionClick(state, data)} // 动作 点击
    }

    private fun onPacketClick(data: RedEnvelopeBean) {
        // Taps on packets with any status other than 1 do nothing.
        if (data.status == 1) {
            // 点击埋点
            EventTracker.K5(NimManager.getInstance().teamId, NimManager.getInstance().roomName, data.type, data.status, data.id, data.pollingId)
            OpenRedPacketDialog.show(binding.root.context, data)
        }
    }


    private fun handleActionClick(state: ActionButtonState, data: RedEnvelopeBean) {
        if (state == ActionButtonState.UN_KNOW) return;
        block(data, state)
    }

    /**
     * 显示活动卡片展开布局
     */
    private fun bindExpanded(data: RedEnvelopeBean) {
        binding.itemLayout.setBackgroundResource(R.drawable.bg_f45e4d_border_radius_8) // 更新背景框
        binding.contentLayout.setBackgroundResource(R.drawable.bg_f45e4d_bottom_radius_8)
        binding.ivUserCover .visibility = View.VISIBLE
        binding.tvRedPacketSource .visibility = View.VISIBLE
        binding.ivIcon .visibility = View.VISIBLE
        binding.layoutDescribe .visibility = View.VISIBLE
        // 修改约束
        val connectSet = ConstraintSet()
        connectSet.clone(binding.itemLayout) // 获取当前布局的快照
        connectSet.connect(binding.titleText.id, TOP, binding.contentLayout.id, TOP)
        connectSet.connect(binding.tvAction.id, TOP, binding.contentLayout.id, TOP)
        connectSet.connect(binding.tvAction.id, BOTTOM, binding.contentLayout.id, BOTTOM)
        connectSet.applyTo(binding.itemLayout)

        // Any type other than 0, 1 or 2 leaves the time and progress rows as the previous bind set
        // them.
        when(data.type) {
            0 -> bindCountdown(data)
            1 -> bindReserveProgress(data)
            2-> bindProgress(data)
        }
        Glide.with(binding.ivUserCover).load(data.icon).into(binding.ivUserCover)
        binding.tvRedPacketSource.text = data.sendDec
    }

    private fun bindCountdown(data: RedEnvelopeBean) {
        binding.layoutTimeDescribe .visibility = View.VISIBLE
        binding.layoutProgressDescribe .visibility = View.GONE
        binding.receiveDayText.text = data.orderRedEnvelopeDay
        binding.receiveHoursText.text = data.orderRedEnvelopeHour
        binding.receiveMinuteText.text = data.orderRedEnvelopeMin
    }

    /**
     * The track data is tagged with the current room's name and id taken from NimManager.
     */
    private fun buildTrackData(): TrackData {
        val trackData = TrackData.newListTrackBuilder().build()
        trackData.withName(NimManager.getInstance().roomName)
        trackData.withId(NimManager.getInstance().roomId)
        return trackData
    }
    private fun trackGameExposure(gameInfoBean: GameInfoResult.DataBean) {
        binding.itemLayout.trackGameImpression(buildTrackData(), null, gameInfoBean.gameId.toString(), gameInfoBean.gameName, gameInfoBean.gameOs)
    }
    private fun bindReserveProgress(data: RedEnvelopeBean) {
        binding.layoutTimeDescribe .visibility = View.GONE
        binding.layoutProgressDescribe .visibility = View.VISIBLE
        // The count is capped at the target. Example: nowNum 12 with pollingCondition 10 shows
        // "10/10".
        val progress = "${ min(data.nowNum, data.pollingCondition).toString()}/${data.pollingCondition}"
        // “下载每满/预约每满”
        binding.reserveProgressText.text = progress
        binding.reserveHeaderText .text = "预约每满"
    }
    private fun bindProgress(data: RedEnvelopeBean) {
        binding.layoutTimeDescribe .visibility = View.GONE
        binding.layoutProgressDescribe .visibility = View.VISIBLE
        val progress = "${ min(data.nowNum, data.pollingCondition).toString()}/${data.pollingCondition}"
        // “下载每满/预约每满”
        binding.reserveProgressText.text = progress
        binding.reserveHeaderText .text = "下载每满"
    }

    /**
     * Each state's text is the button label; UN_KNOW's empty text goes with the hidden button.
     */
    enum class ActionButtonState(val text:String) {
        RECEIVE("立即领取"),
        RESERVE("预约"),
        DOWNLOAD("下载"),
        REMIND("开抢提醒"),
        UN_KNOW("")
    }

}
