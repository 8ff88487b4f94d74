/*
 * Binds a chat notification row: it first sets the time header from ReceiverUtil, then fills the
 * content. Tip messages show their own content directly. For other messages, ReceiverUtil decides
 * whether the row is a "look more" entry and whether the avatar shows. A "look more" row hides the
 * time, shows a fixed string and, when tapped, hands the message to the listener's
 * onMessageDelete. Otherwise the text is loaded inside a coroutine on the caller's scope.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.content.Context
import android.view.View
import com.dalsalor.yiyuan.databinding.NimNotificationItemBinding
import com.dalsalor.yiyuan.main.chat.adapter.MessageAdapter
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.welvezo.youxiaofugdtyz01.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NotificationViewHolder(
    val notificationBinding: NimNotificationItemBinding
): BaseViewHolder(notificationBinding) {

    fun setData(message: IMMessage, scope: CoroutineScope, context: Context, clickListener: MessageAdapter.MessageClickListener?) {
        // 设置是否显示时间
        displayMessageTime(message)
        // Holders are reused, and only the "more" branch sets a listener, so a listener left from
        // an earlier message is removed here.
        notificationBinding.contentView.setOnClickListener(null)

        // 设置消息内容
        // 是否tip类型消息
        if (message.msgType == MsgTypeEnum.tip) {
            displayRegularNotification(message)
        } else {
            notificationBinding.isShowMore = ReceiverUtil.getInstance().containsMoreMessage(message)
            notificationBinding.isShowAvatar = !ReceiverUtil.getInstance().isGoneJoinNotification(message)
            // getNotificationContent runs in a coroutine launched on the supplied scope, so the
            // text appears when that call returns. It is skipped for "more" rows, which set their
            // text synchronously below.
            if (!notificationBinding.isShowMore) scope.launch {
                notificationBinding.contentView.text = ReceiverUtil.getInstance().getNotificationContent(message)
            }

            if (notificationBinding.isShowMore) {
                notificationBinding.contentView.setOnClickListener {
                    notifyMoreClick(clickListener, message, it)
                }
                // This overrides the showTime value that displayMessageTime set above, so "more"
                // rows never show a time.
                notificationBinding.showTime = false
                notificationBinding.contentView.text = context.getString(R.string.string_nim_look_more)
            }
        }
    }

    private fun displayMessageTime(message: IMMessage) {
        notificationBinding.showTime = ReceiverUtil.getInstance().shouldShowTime(message)
        notificationBinding.timeView.text = ReceiverUtil.getInstance().formatRelativeTime(message.time)
    }

    private fun displayRegularNotification(message: IMMessage) {
        notificationBinding.contentView.text = message.content
    }

    private fun notifyMoreClick(clickListener: MessageAdapter.MessageClickListener?, message: IMMessage, it: View?) {
        // Nothing happens when no listener was passed.
        clickListener?.onMessageDelete(message)
    }
}
