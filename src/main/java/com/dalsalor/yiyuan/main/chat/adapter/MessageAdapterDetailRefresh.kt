package com.dalsalor.yiyuan.main.chat.adapter

import androidx.recyclerview.widget.RecyclerView
import app.core.common.chat.room.listener.helper.MessageInfoHelper
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.GameInfoAttachment
import com.dalsalor.yiyuan.main.chat.helper.NimEmojiReplyManager
import com.dalsalor.yiyuan.main.chat.helper.NimVoteHelper
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * Re-fetches the server state behind a visible card (the game of a game card, the vote of a
 * community card) and redraws its row. Other attachments, and failed requests, change nothing.
 */
suspend fun refreshRequestDetailItem(
    attach: MsgAttachment,
    adapter: MessageAdapter,
    position: Int,
    message: IMMessage
) {
    when (attach) {
        is GameInfoAttachment -> {
            if (attach.link.isEmpty()) return
            val result = NimManager.getInstance().fetchGameInfo(attach.link)
            if (!result.isSuccess) return
            attach.gameInfo = result.data ?: return
        }
        is CommunityAttachment -> {
            val vote = attach.voteInfo ?: return
            val result = NimVoteHelper.getInstance().fetchVoteInfo(vote.voteId)
            if (!result.isSuccess) return
            attach.voteInfo = result.data ?: return
        }
        else -> return
    }
    message.attachment = attach
    adapter.notifyItemChanged(position)
}

/**
 * Reloads, in one request, the emoji replies of the messages of room [roomId] that are on screen.
 * Each returned list is cached and the visible range is redrawn with it.
 */
suspend fun refreshRequestDetail(
    roomId: String,
    visibleItems: List<IMMessage>,
    range: Pair<Int, Int>,
    adapter: MessageAdapter,
    rv: RecyclerView
) {
    val ids = visibleItems.filter { it.sessionId == roomId || roomId.isEmpty() }
        .map { MessageInfoHelper.getMessageId(it) }
    if (ids.isEmpty()) return
    val manager = NimEmojiReplyManager.getInstance()
    val result = manager.fetchReplyEmojiList(ids)
    if (!result.isSuccess()) return
    result.dataList.forEach { manager.cacheReplyEmoji(it) }
    rv.post {
        adapter.notifyItemRangeChanged(range.first, range.second - range.first + 1)
    }
}
