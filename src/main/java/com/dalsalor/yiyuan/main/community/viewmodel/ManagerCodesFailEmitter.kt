/*
 * Suspend block that emits null to the view model's manager flow, in place of a
 * CommunityManagerBean.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import kotlinx.coroutines.CoroutineScope

class ManagerCodesFailEmitter(private val viewModel: CommunityDetailViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel._managerFlow.emit(null)
    }
}
