/*
 * Scrolls the chat list to its last item, then keeps re-scrolling after each pause until nothing
 * more lies below. The loop ends only when that holds, or when the coroutine is cancelled while it
 * waits in delay.
 */
package com.dalsalor.yiyuan.main.chat.model

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.delay

internal suspend fun ChartReceiverModel.scrollToBottom(
    layoutManager: RecyclerView.LayoutManager,
) {
    // 滚动到最后一位
    (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(messageAdapter.itemCount - 1, Int.MIN_VALUE)
    // 每隔300ms检查recyclerView是否可以向下滑动滑动
    while (true) {
        delay(300)
        if (recyclerView.canScrollVertically(1)) {
            // 最后一位评论展示不全，因此再次滚到最后一位
            layoutManager.scrollToPosition(messageAdapter.itemCount - 1)
        } else {
            // 已经完全显示，跳出
            break
        }
    }
}
