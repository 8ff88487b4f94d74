/*
 * Filters a batch of incoming messages and merges what remains into the chat list. Each message is
 * prepared and checked for eligibility. Topic notices from the current account and notifications
 * that are not visible notices are dropped. Messages whose uuid is already listed are removed. The
 * rest are added, the whole list is sorted, the adapter is told of each insertion, and the
 * new-message notice runs last.
 */
package com.dalsalor.yiyuan.main.chat.model

import androidx.lifecycle.lifecycleScope

import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive

internal suspend fun ChartReceiverModel.handleMessages(messages: List<IMMessage>) = coroutineScope {
    if (!isActive) return@coroutineScope
    val addItems = ArrayList<IMMessage>(messages.size)
    var needNotice = true
    var needUpdateArray = false
    for (message in messages) {
        prepareMessage(message)
        if (!isEligible(message)) continue
        if (ReceiverUtil.getInstance().isTopicNoticeFromSelf(message, currentAccount, pendingNotices)) {
            continue
        }
        ReceiverUtil.getInstance().handleKickedOut(fragment.requireActivity(), message)
        val visible = ReceiverUtil.getInstance().isVisibleNotice(message)
        if (visible) {
            // needNotice follows the last kept message: a visible tip notice clears it, and any
            // later kept non-notice message sets it again.
            needNotice = message.msgType != MsgTypeEnum.tip
            addItems.add(message)
            needUpdateArray = true
            continue
        }

        if (message.msgType == MsgTypeEnum.notification) {
            continue
        }

        addItems.add(message)
        needUpdateArray = true
        needNotice = true
    }

    if (addItems.isEmpty()) return@coroutineScope

    // 去重
    addItems.removeAll(MessageDuplicateCheck(this@handleMessages))
    items.addAll(addItems)
    if (needUpdateArray) {
        ReceiverUtil.getInstance().sortMessages(this@handleMessages.items)
        updateMessages(addItems)
        for (m in addItems) {
            // Adapter positions are one past the list index, the same +1 that scrollToMessage
            // uses, because the index is taken after sorting.
            messageAdapter.notifyItemInserted(this@handleMessages.items.indexOf(m) + 1)
        }
        ReceiverUtil.getInstance().checkNotifyAnswer(
            fragment.viewLifecycleOwner.lifecycleScope,
            addItems,
            messageAdapter,
        )
        ReceiverUtil.getInstance().refreshIfManagerChanged(messages, messageAdapter)
    }
    notifyNewMessages(needNotice, addItems)
}
