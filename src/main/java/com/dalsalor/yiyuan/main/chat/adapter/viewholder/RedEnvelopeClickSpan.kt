/*
 * Clickable span over part of a red envelope notice. A tap opens RedEnvelopeDetailsActivity for
 * that envelope and then reports the click to EventTracker with the same team or session id.
 * Drawing drops the link underline and uses a fixed color.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.ComponentActivity
import com.dalsalor.yiyuan.bean.chart.attachment.RedEnvelopeMsgAttachment
import com.dalsalor.yiyuan.main.chat.activity.RedEnvelopeDetailsActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.welvezo.youxiaofugdtyz01.R
import cloud.talrolor.common.user.ext.ColorUtil2
import qsch.qtech.sq.analytics.EventTracker

class RedEnvelopeClickSpan(
    private val activity: ComponentActivity,
    private val message: IMMessage,
    private val attachment: RedEnvelopeMsgAttachment,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // NimManager's team id takes precedence over the message's session id. hbId and pollingId
        // are force-unwrapped, and RedEnvelopeMsgHolder checks that both are non-empty before it
        // creates this span.
        RedEnvelopeDetailsActivity.start(
            activity,
            NimManager.getInstance().teamId ?: message.sessionId,
            attachment.hbId!!,
            attachment.pollingId!!
        )

        // 数据统计
        EventTracker.reportRedEnvelopeClick(
            NimManager.getInstance().teamId ?: message.sessionId,
            NimManager.getInstance().roomName,
            attachment.hbId,
            attachment.pollingId
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Replaces the default link underline and link color with color_ff6b6b.
        ds.isUnderlineText = false
        ds.color = ColorUtil2.getColorValue(R.color.color_ff6b6b)
    }
}
