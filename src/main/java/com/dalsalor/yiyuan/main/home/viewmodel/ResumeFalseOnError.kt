package com.dalsalor.yiyuan.main.home.viewmodel

import kotlinx.coroutines.CancellableContinuation
import io.reactivex.functions.Consumer

internal class ResumeFalseOnError(private val continuation: CancellableContinuation<Boolean>) : Consumer<Throwable> {
    /**
     * Any error ends the wait as false instead of propagating.
     */
    override fun accept(error: Throwable) {
        continuation.resumeWith(Result.success(false))
    }
}
