/*
 * Error side of the answer-count bridge: any RxJava failure, even a null throwable, resumes the
 * waiting coroutine with null instead of throwing.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.chart.AnswerCountBean
import kotlin.Result
import kotlinx.coroutines.CancellableContinuation
import io.reactivex.functions.Consumer

class ChartRoomViewModelAnswerCountErrorConsumer(val continuation: CancellableContinuation<BaseDataListModel<AnswerCountBean>?>) :
    Consumer<Throwable?> {
    override fun accept(t: Throwable?) {
        continuation.resumeWith(Result.success(null))
    }
}
