/*
 * Suspend block that pushes the given CommunityManagerBean into the view model's manager flow for
 * collectors to read.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.share.CommunityManagerBean
import kotlinx.coroutines.CoroutineScope

class ManagerCodesSuccessEmitter(
    private val viewModel: CommunityDetailViewModel,
    private val dataBean: CommunityManagerBean
) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The scope argument is unused; only the held bean is emitted.
        viewModel._managerFlow.emit(dataBean)
    }
}
