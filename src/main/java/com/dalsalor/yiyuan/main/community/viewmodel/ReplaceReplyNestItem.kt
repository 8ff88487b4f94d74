/*
 * Replaces a paged item's reply with newData when both share an article id; on a mismatch takeIf
 * yields null, and the trailing elvis returns the original item.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean

class ReplaceReplyNestItem(private val newData: CommunityDetailReplyBean) {
    // Items without a reply bean are passed through unchanged
    suspend operator fun invoke(paging: CommunityBeanPaging): CommunityBeanPaging =
        newData.takeIf { it.articleId == (paging.replyBean?.articleId ?: return paging) }?.let { paging.copy(replyBean = it) } ?: paging
}
