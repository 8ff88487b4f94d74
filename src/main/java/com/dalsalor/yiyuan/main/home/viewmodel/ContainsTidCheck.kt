package com.dalsalor.yiyuan.main.home.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.MsgReplayBean
import kotlinx.coroutines.CancellableContinuation
import io.reactivex.functions.Consumer

internal class ContainsTidCheck(
    private val continuation: CancellableContinuation<Boolean>,
    private val messages: MutableList<String>
) : Consumer<BaseDataModel<MutableList<MsgReplayBean?>?>> {
    /**
     * Resumes true as soon as any reply's tid is in messages. A failed result, null data or no
     * match resumes false.
     */
    override fun accept(result: BaseDataModel<MutableList<MsgReplayBean?>?>) {
        if (!result.isFail) {
            val currentTime = result.data
            if (currentTime != null) {
                for (msg in currentTime) {
                    // A null element throws here instead of being skipped.
                    if (messages.contains(msg!!.tid)) {
                        continuation.resumeWith(Result.success(true))
                        return
                    }
                }
            }
        }
        continuation.resumeWith(Result.success(false))
    }
}
