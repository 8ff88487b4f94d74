/*
 * Asks the view model to fetch the message count again for this model's room.
 */
package com.dalsalor.yiyuan.main.chat.model

suspend fun ChartReceiverModel.refreshMessageCount() {
    viewModel.fetchMessageCount(roomId)
}
