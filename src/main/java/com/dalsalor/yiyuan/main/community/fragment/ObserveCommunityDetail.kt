/*
 * For each detail the flow emits, this refreshes the reply adapter, reloads the detail for
 * mArticleId and scrolls the list, suspending until the flow ends.
 */
package com.dalsalor.yiyuan.main.community.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import kotlinx.coroutines.flow.Flow

suspend fun CommunityDetailFragment.observeDetail(flow: Flow<CommunityDetailBean>) {
    flow.collect {
        mReplyAdapter.refresh()
        getViewModel().getDetail(mArticleId)
        val layoutManager = binding.communityList.layoutManager
        // A null layout manager skips the scroll; otherwise item 1 is placed flush at the top.
        layoutManager?.run {
            (this as LinearLayoutManager).scrollToPositionWithOffset(1, 0)
        }
    }
}
