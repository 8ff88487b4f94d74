/*
 * Shows a full-screen dialog with the result of opening a red packet. It binds the packet and any
 * open result into the layout and tracks show, close and detail-click events. The close button
 * just dismisses; the open button starts the details screen and then dismisses. When the message
 * carries a RedPacketAttachment with data, the dialog also asks NimManager to refresh that message
 * in a coroutine.
 */
package com.dalsalor.yiyuan.dialog.nim

import android.content.Context
import android.os.Bundle
import android.view.View
import com.dalsalor.yiyuan.bean.chart.RecEnvelopeResultBean
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean
import com.dalsalor.yiyuan.bean.chart.attachment.RedPacketAttachment
import com.dalsalor.yiyuan.databinding.DialogResultRedPacketBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.main.chat.activity.RedEnvelopeDetailsActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.launch
import app.core.logic.web.singleClick
import qsch.qtech.qtech.user.StringUtils2
import cloud.talrolor.common.user.ext.ViewExtensions
import qsch.qtech.qtech.case_.ui.ActivityUtils
import qsch.qtech.sq.analytics.EventTracker

/**
 * Description:打开(领取)红包弹窗
 */
class OpenRedPacketResultDialog(
    private val mContext: Context,
    //原始红包内容
    val redPacket: RedEnvelopeBean,
    //打开结果
    private val openResult: RecEnvelopeResultBean? = null,
    //提示信息
    private val showMessage: String? = "",
    //消息体
    val message: IMMessage? = null
) : BaseFullScreenDialog<DialogResultRedPacketBinding>(mContext) {

    override fun createBinding(): DialogResultRedPacketBinding =
        DialogResultRedPacketBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMatchParentHeight()
        // Back and outside taps are ignored, so only the two buttons can close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        initView()
    }

    private fun initView() {
        with(ViewExtensions) {
            // The close button's touch area is widened by 8 so the small icon is easier to hit.
            binding.closeButton.postExpandClickArea(View.OnClickListener {
                dismiss()
                EventTracker.trackRedPacketClose(redPacket)
            }, 8)
        }
        binding.openButton.singleClick {
            RedEnvelopeDetailsActivity.start(
                context,
                NimManager.getInstance().teamId.orEmpty(),
                redPacket.id.toString(),
                redPacket.pollingId
            )
            EventTracker.trackRedPacketDetailClick(redPacket)
            dismiss()
        }
        binding.setEnvelope(redPacket)

        // With no open result, only the envelope data is bound.
        openResult?.let {
            binding.setResult(it)
        }
        //红包上报数据
        EventTracker.trackRedPacketShow(redPacket)
        // showMessage defaults to empty, so the send hint appears only when a caller passes text.
        if (StringUtils2.isNotEmpty(showMessage)) {
            binding.setShowSend(true)
            binding.sendHintText.text = showMessage
        }
        //刷新消息状态
        val attachment = message?.attachment
        if (attachment is RedPacketAttachment) {
            if (attachment.data != null) {
                // If no scope is found for mContext, the message refresh is skipped.
                ActivityUtils.scope(mContext)?.launch {
                    NimManager.getInstance().refreshRedPackMessage(message, redPacket)
                }
            }
        }
    }

}
