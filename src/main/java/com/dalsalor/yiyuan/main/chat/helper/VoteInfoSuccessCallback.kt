/*
 * Resumes fetchVoteInfo's suspended coroutine with the vote-detail model the request emitted,
 * unchanged; no check of its content happens here.
 */
package com.dalsalor.yiyuan.main.chat.helper

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean
import io.reactivex.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class VoteInfoSuccessCallback(private val continuation: Continuation<BaseDataModel<VoteInfoBean>>) : Consumer<BaseDataModel<VoteInfoBean>> {

    override fun accept(model: BaseDataModel<VoteInfoBean>) {
        continuation.resume(model)
    }
}
