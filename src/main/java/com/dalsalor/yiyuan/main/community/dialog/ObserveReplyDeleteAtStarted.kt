/*
 * Through yyRepeatOnLifecycle at minActiveState, takes each deleted reply from the flow, removes
 * it in the dialog's view model, then reloads the nested replies under replyHeaderBean.
 */
package com.dalsalor.yiyuan.main.community.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

private suspend fun CoroutineScope.observeReplyDeleteAtStarted(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<CommunityDetailReplyBean>,
    dialog: CommunityReplyDetailDialog,
) = owner.lifecycle.yyRepeatOnLifecycle(minActiveState) {
    // When a newer item arrives, collectLatest cancels the handler for an earlier one at its next
    // suspension point.
    flow.collectLatest {
        dialog.viewModel.deleteReplyBean(it)
        dialog.viewModel.fetchReplyNestItem(dialog.replyHeaderBean)
    }
}
