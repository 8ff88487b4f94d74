package com.dalsalor.yiyuan.main.community.fragment

import kotlinx.coroutines.delay

internal suspend fun ArticleItemFragment.artListDelayRefresh() {
    // A type of 2 waits 500 ms, any other value 200 ms, before stopping the spinner.
    delay(if (type == 2) 500L else 200L)
    binding.refresh.isRefreshing = false
}
