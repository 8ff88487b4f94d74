/*
 * Error callback for an RxJava call bridged to a coroutine: any failure resumes the continuation
 * with a null response, discarding the throwable.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import kotlin.Result
import kotlinx.coroutines.CancellableContinuation
import io.reactivex.functions.Consumer
import app.core.logic.web.ApiResponse2

class ChartRoomViewModelResponseErrorConsumer(val continuation: CancellableContinuation<ApiResponse2?>) :
    Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        continuation.resumeWith(Result.success(null))
    }
}
