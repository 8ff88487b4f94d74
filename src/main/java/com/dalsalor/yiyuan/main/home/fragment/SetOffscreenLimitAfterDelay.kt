/*
 * Waits 500 ms, then sets how many pages the view pager keeps, based on the template count.
 */
package com.dalsalor.yiyuan.main.home.fragment

import com.dalsalor.yiyuan.bean.details.RecomTopResult
import kotlinx.coroutines.delay

internal suspend fun setOffscreenLimitAfterDelay(
    fragment: RecommendMainFragment,
    result: RecomTopResult
) {
    delay(500L)
    // Example: 5 templates give a limit of 4, so every other page stays created.
    fragment.binding.viewPager.offscreenPageLimit = result.templateList.size - 1
}
