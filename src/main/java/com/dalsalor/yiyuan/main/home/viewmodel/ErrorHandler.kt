/*
 * Turns an RxJava error into a null result for a coroutine suspended on a page request.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import io.reactivex.functions.Consumer

class ErrorHandler(private val continuation: CancellableContinuation<PageData<CategoryGameBean>?>) :
    Consumer<Throwable> {

    override fun accept(e: Throwable) {
        onError(e)
    }

    fun onError(e: Throwable) {
        // Resuming with null instead of throwing makes the paging source treat a failed request as
        // an empty page.
        continuation.resume(null)
        e.printStackTrace()
    }

}
