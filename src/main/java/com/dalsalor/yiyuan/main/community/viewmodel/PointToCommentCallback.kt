/*
 * Paging item transform that puts the given reply bean into any item whose reply bean has the same
 * articleId.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean

class PointToCommentCallback(private val bean: CommunityDetailReplyBean) :
    suspend (CommunityBeanPaging) -> CommunityBeanPaging {
    override suspend operator fun invoke(it: CommunityBeanPaging): CommunityBeanPaging {
        // E.g. bean.articleId "7": an item with articleId "7" becomes a copy holding bean, while
        // one with "8" is returned unchanged.
        return if (it.replyBean.articleId == bean.articleId) {
            it.copy(replyBean = bean)
        } else it
    }
}
