/*
 * Clears needRefresh after 500 ms; cancelling the coroutine during the delay leaves it set.
 */
package com.dalsalor.yiyuan.main.community.fragment

import kotlinx.coroutines.delay

internal suspend fun ArticleItemFragment.artListDelaySetNeedRefresh() {
    delay(500)
    needRefresh = false
}
