package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.chart.AnswerCountBean
import kotlin.Result
import kotlinx.coroutines.CancellableContinuation
import qsech.sqtech.final_.qech_2

class ChartRoomViewModelAnswerCountErrorConsumer(val continuation: CancellableContinuation<BaseDataListModel<AnswerCountBean>?>) :
    qech_2<Throwable?> {
    /**
     * Any failure, even a null throwable, resumes the waiting coroutine with null instead of
     * throwing.
     */
    override fun accept(t: Throwable?) {
        continuation.resumeWith(Result.success(null))
    }
}
