package com.dalsalor.yiyuan.main.community.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.custom.LoadingView
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectLoadingStatusAtStarted(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<LoadingView.StatusType>,
    dialog: CommunityRewardDialog
) {
    // Only the newest status is applied: collectLatest cancels an unfinished apply when another
    // status arrives.
    owner.lifecycle.yyRepeatOnLifecycle(state) {
        flow.collectLatest { status ->
            dialog.setLoadingStatus(status)
        }
    }
}
