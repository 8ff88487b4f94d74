/*
 * Sends each value from collectedFlow to dialog.handleCollected. Collection runs inside
 * yyRepeatOnLifecycle on the owner's lifecycle at minActiveState.
 */
package com.dalsalor.yiyuan.main.community.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class StartedCollector(private val owner: LifecycleOwner, private val minActiveState: Lifecycle.State, private val collectedFlow: Flow<Any>, private val dialog: CommunityRewardDialog) {
    suspend fun CoroutineScope.collectWhenStarted() {
        owner.lifecycle.yyRepeatOnLifecycle(minActiveState) {
            // collectLatest cancels an unfinished handleCollected call when a newer value arrives.
            collectedFlow.collectLatest {
                dialog.handleCollected(it)
            }
        }
    }
}
