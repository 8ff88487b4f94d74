package com.dalsalor.yiyuan.main.chat.model

import com.dalsalor.yiyuan.base.BaseExpandFun

suspend fun ChartReceiverModel.onHistoryResult() {
    BaseExpandFun.waitViewLayoutInflate(recyclerView)

    // History is marked loaded only once the list has finished its layout.
    setHistoryLoaded(true)
}
