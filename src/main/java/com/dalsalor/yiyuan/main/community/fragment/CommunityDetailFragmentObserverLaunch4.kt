package com.dalsalor.yiyuan.main.community.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * collectLatest cancels an unfinished handler when a newer value arrives, so only the latest is
 * sure to finish.
 */
@JvmSynthetic
internal suspend fun <T> CoroutineScope.collectRefreshingReplies(
    flow: kotlinx.coroutines.flow.Flow<T>,
    fragment: CommunityDetailFragment
) = flow.collectLatest {
    refreshRepliesOnValue(it, this, fragment)
}

/**
 * Like the fragment's other flow handlers, any new value reloads the reply list.
 */
private fun <T> refreshRepliesOnValue(value: T, scope: CoroutineScope, fragment: CommunityDetailFragment) {
    fragment.mReplyAdapter.refresh()
}
