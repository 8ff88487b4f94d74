/*
 * Smooth-scrolls to a message, waits for the list's layout, then highlights it; the scroll
 * position is the item index plus one.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.dalsalor.yiyuan.base.BaseExpandFun
import com.netease.nimlib.sdk.msg.model.IMMessage

internal suspend fun ChartReceiverModel.scrollToMessage(message: IMMessage) {
    val rv = recyclerView
    rv.smoothScrollToPosition(items.indexOf(message) + 1)
    BaseExpandFun.waitViewLayoutInflate(rv)
    messageAdapter.highlightItems(rv, items.indexOf(message), 1)
}
