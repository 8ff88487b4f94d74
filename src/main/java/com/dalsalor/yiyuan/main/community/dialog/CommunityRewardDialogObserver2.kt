package com.dalsalor.yiyuan.main.community.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.custom.LoadingView
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Same body as collectLoadingStatusAtStarted; the passed state alone decides which lifecycle state
 * gates collection.
 */
internal suspend fun collectLoadingStatusNested(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<LoadingView.StatusType>,
    dialog: CommunityRewardDialog
) {
    owner.lifecycle.yyRepeatOnLifecycle(state) {
        flow.collectLatest { status ->
            dialog.setLoadingStatus(status)
        }
    }
}
