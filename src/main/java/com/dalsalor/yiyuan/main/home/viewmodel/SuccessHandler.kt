/*
 * Completes a coroutine suspended in a page request by resuming it with the PageData that the
 * RxJava subscription delivers on the main thread.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import io.reactivex.functions.Consumer

class SuccessHandler(private val continuation: CancellableContinuation<PageData<CategoryGameBean>?>) :
    Consumer<PageData<CategoryGameBean>> {

    override fun accept(data: PageData<CategoryGameBean>) {
        onSuccess(data)
    }

    fun onSuccess(data: PageData<CategoryGameBean>) {
        continuation.resume(data)
    }

}
