/*
 * Collects reply beans inside the block yyRepeatOnLifecycle runs for minActiveState, passing each
 * to the dialog's reward callback and then dismissing the dialog.
 */
package com.dalsalor.yiyuan.main.community.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun observeReplySelection(
    dialog: CommunityRewardDialog,
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<CommunityDetailReplyBean>
) {
    owner.lifecycle.yyRepeatOnLifecycle(minActiveState) {
        // The handler has no suspension point, so collectLatest cannot cancel it partway through.
        flow.collectLatest {
            dialog.onRewardSelected?.invoke(it)
            dialog.dismissAllowingStateLoss()
        }
    }
}
