/*
 * After room entry, waits for the message list adapter, pauses 500 ms, then refreshes visible
 * GAME_INFO and COMMUNITY messages for the jump room and reports visible messages.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import com.dalsalor.yiyuan.bean.chart.attachment.CustomAttachParser
import com.dalsalor.yiyuan.main.chat.adapter.MessageAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import cloud.talrolor.common.user.ext.ViewExtensions

private suspend fun ChatRoomFragment.enterRoomRefreshItem() {
    // Uses the already attached adapter and suspends only when none is set yet.
    val adapter = binding.messageListView.adapter ?: ViewExtensions.awaitAdapter(binding.messageListView)
    // 适配器就绪后稍作延迟，再回到主线程刷新可见的消息
    delay(500)
    withContext(Dispatchers.Main) {
        val messageAdapter = adapter as MessageAdapter
        messageAdapter.refreshVisibleDetails(getJumpRoomId(), binding.messageListView, listOf(CustomAttachParser.GAME_INFO, CustomAttachParser.COMMUNITY))
        messageAdapter.reportVisibleMessages()
    }
}
