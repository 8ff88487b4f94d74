package com.dalsalor.yiyuan.main.community.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectRewardSelectionAtStarted(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<CommunityDetailBean>,
    dialog: CommunityRewardDialog
) {
    owner.lifecycle.yyRepeatOnLifecycle(state) {
        flow.collectLatest { rewardDetail ->
            dialog.onRewardSelected?.invoke(rewardDetail)
            // Runs even when onRewardSelected is null. The callback fires first, and state-loss
            // dismissal avoids throwing after state is saved.
            dialog.dismissAllowingStateLoss()
        }
    }
}
