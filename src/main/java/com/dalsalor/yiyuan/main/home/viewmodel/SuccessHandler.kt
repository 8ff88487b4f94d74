package com.dalsalor.yiyuan.main.home.viewmodel

import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import qsech.sqtech.final_.qech_2

/**
 * Rx success callback. It resumes the suspended page request with the received page.
 */
class SuccessHandler(private val continuation: CancellableContinuation<PageData<CategoryGameBean>?>) :
    qech_2<PageData<CategoryGameBean>> {

    override fun accept(data: PageData<CategoryGameBean>) {
        onSuccess(data)
    }

    fun onSuccess(data: PageData<CategoryGameBean>) {
        continuation.resume(data)
    }

}
