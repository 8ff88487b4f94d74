/*
 * Renders a red-packet chat attachment as an appointment card (redPackStateType 0) or an ordinary
 * card, in views inflated once into the base holder's container. bindMessage fills the card and
 * installs a debounced click listener. A click fetches the envelope's current state through
 * NimManager, stores it back on the message attachment, and opens the dialog through
 * openRedPacket. The stored bean is what a later bindMessage passes to bindStatus.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean
import com.dalsalor.yiyuan.bean.chart.attachment.RedPacketAttachment
import com.dalsalor.yiyuan.bean.chart.report.ImMessageLinkReporter
import com.dalsalor.yiyuan.databinding.NimItemRedPacketBinding
import com.dalsalor.yiyuan.dialog.nim.OpenRedPacketDialog
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.welvezo.youxiaofugdtyz01.R
import app.core.logic.web.lastClickTime
import qsch.qtech.qtech.case_.ui.ActivityUtils
import com.growingio.android.sdk.autoburry.VdsAgent
import cloud.talrolor.common.user.ext.ColorUtil2
import qsch.qtech.sq.analytics.ToastUtils2
import kotlinx.coroutines.launch

class RedPacketViewHolder<V : ViewBinding>(messageBinding: V) :
    BaseAttachViewHolder<V>(messageBinding) {


    /**
     * Inflated into contentContainer on first access, which is the first bindMessage; a recycled
     * holder reuses these views, so a value stays until a later bind overwrites it.
     */
    private val contentBinding by lazy {
        NimItemRedPacketBinding.inflate(
            LayoutInflater.from(messageBinding.root.context),
            contentContainer, true
        )
    }

    override fun needsPadding(): Boolean = false


    /**
     * Returns without touching the listener when the attachment is not a RedPacketAttachment;
     * otherwise the new listener replaces the one from an earlier bind, so it captures the current
     * message.
     */
    private fun bindClickListener(view: View, context: Context, message: IMMessage) {
        val redPacketAttachment =
            (message.attachment as? RedPacketAttachment) ?: return

        view.setOnClickListener {
            //多次点击处理
            val currentTimeMillis = System.currentTimeMillis()
            // A click within 800 ms of the last accepted one is dropped, and a dropped click does
            // not move the timestamp: with the last accepted at 1000, a click at 1500 is ignored
            // and one at 1900 passes; Checkable views skip this check.
            if (currentTimeMillis - view.lastClickTime > 800 ||
                view is Checkable
            ) {
                view.lastClickTime = currentTimeMillis
            } else {
                return@setOnClickListener
            }
            // With no scope for this context, nothing is fetched or reported.
            ActivityUtils.scope(context)?.launch {

                //先拉取红包领取信息
                (redPacketAttachment.data)?.let {
                    val fetchRedEnvelope =
                        NimManager.getInstance().fetchRedEnvelope(it)
                    // A null response skips everything, including the click report; a failed one
                    // shows its message as a toast but is still reported.
                    fetchRedEnvelope?.let { response ->
                        if (response.isSuccess) {
                            // Reassigning the attachment makes the message carry the fetched bean,
                            // so the next bindMessage finds redEnvelopeBean and calls bindStatus.
                            redPacketAttachment.data?.let { data ->
                                data.redEnvelopeBean = response.data
                                message.attachment = redPacketAttachment
                            }
                            response.data?.apply {

                                openRedPacket(this, contentBinding.root.context, message)
                            }
                            // `it` is the attachment data, so only type 1 packets get their
                            // message status updated.
                            if (it.redPackStateType == 1) {
                                NimManager.getInstance().updateMessageStatus(message)
                            }
                        } else {
                            ToastUtils2.showToast(response.message)
                        }
                        ImMessageLinkReporter.reportClickCount(message)
                    }
                }
            }
            VdsAgent.lambdaOnClick(view)
        }
    }

    /**
     * receiveStatus 1 is checked before status, so a received envelope reads as received even when
     * status is 5; the button is enabled only for status 3, 4 or 5 or receiveStatus 1, e.g. status
     * 2 with receiveStatus 0 gives the default text and a disabled button.
     */
    private fun bindStatus(containerBinding: NimItemRedPacketBinding, red: RedEnvelopeBean) {
        val status = red.status
        containerBinding.tvStatus.text = when {
            red.receiveStatus == 1 -> "已领取"

            //已过期
            status == 5 -> "已过期"

            //已结束
            status == 4 -> "已结束"

            //已被领完
            status == 3 -> "已被领完"

            //默认领取按钮
            else -> "查看详情"
        }

        containerBinding.btnStatus.isEnabled =
            red.status == 4 || red.status == 3 || red.status == 5 || red.receiveStatus == 1
    }

    /**
     * Marks the bean with openFormSource 2 before handing it and the message to the dialog.
     */
    fun openRedPacket(red: RedEnvelopeBean, context: Context, message: IMMessage) {
        red.openFormSource = 2
        OpenRedPacketDialog.show(context, red, message)
    }

    override fun bindMessage(message: IMMessage) {

        val redPacketAttachment = (message.attachment as? RedPacketAttachment) ?: return

        contentContainer?.setBackgroundResource(R.drawable.shape_white_r10)

        // A redPackStateType other than 0 or 1 hides both cards.
        redPacketAttachment.data?.let {

            //预约红包
            contentBinding.clAppoint.isVisible = it.redPackStateType == 0
            //普通红包
            contentBinding.clRedPacket.isVisible = it.redPackStateType == 1

            if (it.redPackStateType == 0) {
                contentBinding.apply {
                    tvAppointContent.text = it.redPackContent
                    ivAppointAward.setImageDrawable(
                        when (it.awardType) {
                            //初始化显示积分图标
                            0 -> ColorUtil2.getDrawable(R.drawable.integral_min_icon)
                            //初始化显示钱袋图标（充值券）
                            1 -> ColorUtil2.getDrawable(
                                R.drawable.bond_of_money_min_icon
                            )
                            else -> //初始化显示钱袋图标
                                ColorUtil2.getDrawable(R.drawable.icon_red_pack_msg_mini_coin)
                        }
                    )
                    bindClickListener(contentBinding.clAppoint, contentBinding.root.context, message)
                }


            } else {
                contentBinding.run {

                    // Resets button and label first so a recycled holder whose data has no
                    // redEnvelopeBean does not keep the previous message's status.
                    btnStatus.isEnabled = false

                    tvStatus.text = "查看详情"

                    tvRedPacketName.text = it.redPackName
                    tvRedPacketCondition.text = it.redPackCondition

                    ivRedPacketAward.setImageDrawable(
                        when {
                            //初始化显示积分图标
                            it.awardType == 0 -> ColorUtil2.getDrawable(R.drawable.icon_red_packet_integral1)
                            //初始化显示钱袋图标（充值券）
                            it.awardType == 1 -> ColorUtil2.getDrawable(
                                R.drawable.icon_red_packet_voucher1
                            )
                            else -> //初始化显示钱袋图标
                                ColorUtil2.getDrawable(R.drawable.icon_red_pack_msg_coin)
                        }
                    )
                    //刷新按键等文字区域
                    it.redEnvelopeBean?.let {
                        bindStatus(this, it)
                    }
                    bindClickListener(contentBinding.clRedPacket, contentBinding.root.context, message)
                }
            }
        }
    }


}
