/*
 * Binds a "red envelope received" row. The row is hidden first and shown only after the attachment
 * type, session id, hbId and pollingId all pass their checks. The sentence is worded from the
 * current account's point of view. A RedEnvelopeClickSpan is placed on its last two characters,
 * and LinkMovementMethod lets that span receive taps.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.dalsalor.yiyuan.bean.chart.attachment.RedEnvelopeMsgAttachment
import com.dalsalor.yiyuan.databinding.RedEnvelopeMsgItemBinding
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.netease.nimlib.sdk.msg.model.IMMessage

class RedEnvelopeMsgHolder(
    private var msgItemBinding: RedEnvelopeMsgItemBinding
) : BaseViewHolder(msgItemBinding) {
    fun bindMessage(message: IMMessage, activity: ComponentActivity) {
        // 先设置不显示
        msgItemBinding.root.visibility = View.GONE

        // The row was hidden first, so a reused row that hits any of these returns stays GONE
        // instead of showing the previous message's content.
        val data = message.attachment as? RedEnvelopeMsgAttachment?: return

        // These checks guarantee the non-empty hbId and pollingId that RedEnvelopeClickSpan
        // force-unwraps.
        if (message.sessionId.isEmpty()) return
        if (data.hbId.isNullOrEmpty()) return
        if (data.pollingId.isNullOrEmpty()) return

        // 显示时间戳
        msgItemBinding.showTime = ReceiverUtil.getInstance().shouldShowTime(message)
        msgItemBinding.timeView.text = ReceiverUtil.getInstance().formatRelativeTime(message.time)

        // 显示根视图
        msgItemBinding.root.visibility = View.VISIBLE

        val contentSpannableString = when {
            // The receiver check comes first, so when the current account both sent and received
            // the envelope, the "own envelope" sentence is used.
            data.receiverAccount == ReceiverUtil.getInstance().getCurrentAccount() -> {
                if (data.receiverAccount == data.senderAccount) {
                    SpannableStringBuilder("你领取了自己发的红包")
                } else {
                    SpannableStringBuilder("你领取了${data.senderName}的红包")
                }
            }

            data.senderAccount == ReceiverUtil.getInstance().getCurrentAccount() -> {
                SpannableStringBuilder("${data.receiverName}领取了你的红包")
            }

            else -> {
                SpannableStringBuilder("${data.receiverName}领取了${data.senderName}的红包")
            }
        }

        // Every branch ends with "红包", so the span covers those two characters. For example,
        // "你领取了自己发的红包" has length 10, which gives a span from 8 to 10.
        contentSpannableString.setSpan(
            RedEnvelopeClickSpan(
                activity,
                message,
                data
            ), contentSpannableString.length - 2, contentSpannableString.length, 0
        )
        // Without LinkMovementMethod, taps would not reach the ClickableSpan.
        msgItemBinding.contentView.movementMethod = LinkMovementMethod.getInstance()
        msgItemBinding.contentView.setText(contentSpannableString, TextView.BufferType.SPANNABLE)
    }
}
