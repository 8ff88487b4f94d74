/*
 * Each emitted reply goes to getCommentReplyNestItem, then the detail for mArticleId reloads,
 * repeating until the flow ends.
 */
package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import kotlinx.coroutines.flow.Flow

suspend fun CommunityDetailFragment.observeReplies(flow: Flow<CommunityDetailReplyBean>) {
    flow.collect {
        getViewModel().getCommentReplyNestItem(it)
        getViewModel().getDetail(mArticleId)
    }
}
