/*
 * Requests emoji replies for a batch of messages, skipping filtered ones, caches each returned
 * entry, then signals the vote LiveData so observers refresh.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.dalsalor.yiyuan.main.chat.helper.NimEmojiReplyManager
import com.dalsalor.yiyuan.main.chat.helper.NimVoteHelper
import com.netease.nimlib.sdk.msg.model.IMMessage
import app.core.common.chat.room.listener.helper.MessageInfoHelper

suspend fun ChartReceiverModel.getEmojiReplyMessage(targetResult: ArrayList<IMMessage>) {
    val senderNameList = targetResult
        .filter { !isFilteredMessage(it) }
        .map { MessageInfoHelper.getMessageId(it) }
    // No request is made when the list is empty or every message is filtered.
    if (senderNameList.isEmpty()) return
    val response = NimEmojiReplyManager.getInstance().fetchReplyEmojiList(senderNameList)
    // 表情结果数据
    if (response.isSuccess() && response.dataList.isNotEmpty()) {
        for (bean in response.dataList) {
            NimEmojiReplyManager.getInstance().cacheReplyEmoji(bean)
        }
        // postValue is used, so the signal can be sent from a background thread.
        NimVoteHelper.getInstance().voteLiveData.postValue(Unit)
    }
}
