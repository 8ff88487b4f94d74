/*
 * Bridges an RxJava success callback into a suspended coroutine by resuming the waiting
 * continuation with the emitted answer-count model.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.chart.AnswerCountBean
import kotlin.Result
import kotlinx.coroutines.CancellableContinuation
import io.reactivex.functions.Consumer

class ChartRoomViewModelAnswerCountConsumer(val continuation: CancellableContinuation<BaseDataListModel<AnswerCountBean>>) :
    Consumer<BaseDataListModel<AnswerCountBean>> {
    override fun accept(baseModel: BaseDataListModel<AnswerCountBean>) {
        // A continuation can be resumed only once, so this suits a source that emits a single
        // model.
        continuation.resumeWith(Result.success(baseModel))
    }
}
