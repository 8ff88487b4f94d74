/*
 * Re-shows the bottom navigator after an 800 ms pause, but only when it is currently hidden.
 */
package com.dalsalor.yiyuan.main.community.fragment

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun ArticleItemFragment.scrollStateNavigatorCheck(
    navigatorTime: Ref.LongRef,
    scope: CoroutineScope
) {
    // A null or true value returns at once; only an explicit false goes on to wait.
    if (chatViewModel.bottomNavigatorVisible.value != false) return
    delay(800)
    // The shared reference is read after the wait, so a non-zero value or an inactive scope skips
    // the re-show.
    if (navigatorTime.element == 0L && scope.isActive) {
        chatViewModel.setBottomNavigatorVisible(true)
    }
}
