/*
 * Sends the view model a highlighted copy of the reply, then an unhighlighted copy after a pause.
 */
package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import kotlinx.coroutines.delay

/**
 * 高亮定位到的评论，3 秒后取消高亮
 */
private suspend fun CommunityReplyDetailDialog.highlightPointedComment(
    communityBeanPaging: CommunityBeanPaging,
) {
    viewModel.pointToCommentCallback(communityBeanPaging.replyBean.copy(highlightBg = true))
    // If the coroutine is cancelled during this delay, the un-highlight call below never runs.
    delay(3000)
    viewModel.pointToCommentCallback(communityBeanPaging.replyBean.copy(highlightBg = false))
}
