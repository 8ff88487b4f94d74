package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest

@JvmSynthetic
internal suspend fun CommunityDetailFragment.collectReplyDeletionsAtStarted(
    owner: androidx.lifecycle.LifecycleOwner,
    state: androidx.lifecycle.Lifecycle.State,
    flow: kotlinx.coroutines.flow.Flow<com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean?>
) = owner.lifecycle.yyRepeatOnLifecycle(state) {
    // Null emissions are not filtered here; onReplyBean receives them and passes them to
    // deleteReplyBean as they are.
    flow.collectLatest { onReplyBean(it) }
}
