/*
 * Collects deleted replies under yyRepeatOnLifecycle at minActiveState, deleting each in the
 * dialog's view model before refetching the nested replies of replyHeaderBean.
 */
package com.dalsalor.yiyuan.main.community.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

private suspend fun CoroutineScope.observeReplyDeleteAtStartedAgain(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<CommunityDetailReplyBean>,
    dialog: CommunityReplyDetailDialog,
) = owner.lifecycle.yyRepeatOnLifecycle(minActiveState) {
    // The delete comes before the refetch, so the reload follows each removal; collectLatest
    // cancels an earlier handler at its next suspension point when a newer item arrives.
    flow.collectLatest {
        dialog.viewModel.deleteReplyBean(it)
        dialog.viewModel.fetchReplyNestItem(dialog.replyHeaderBean)
    }
}
