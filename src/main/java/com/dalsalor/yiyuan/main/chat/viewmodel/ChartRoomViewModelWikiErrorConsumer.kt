/*
 * Error callback that turns any RxJava failure of a wiki request into a null result for the
 * suspended coroutine, so callers check for null instead of catching.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.wiki.WikiData
import kotlin.Result
import kotlinx.coroutines.CancellableContinuation
import io.reactivex.functions.Consumer

class ChartRoomViewModelWikiErrorConsumer(val continuation: CancellableContinuation<BaseDataModel<WikiData>?>) :
    Consumer<Throwable> {

    override fun accept(t: Throwable) {
        continuation.resumeWith(Result.success(null))
    }
}
