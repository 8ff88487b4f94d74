/*
 * Turns an error from the vote-detail request into a failure model and resumes the waiting
 * fetchVoteInfo caller with it, so no exception reaches the coroutine.
 */
package com.dalsalor.yiyuan.main.chat.helper

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean
import io.reactivex.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class VoteInfoErrorCallback(private val continuation: Continuation<BaseDataModel<VoteInfoBean>>) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        continuation.resume(BaseDataModel.onFail(e.message.toString()))
    }
}
