/*
 * Replaces a paged item's reply with the stored bean when their article ids match and otherwise
 * returns the item as is; the `!!` requires replyBean to be non-null.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean

class ReplaceDialogReply(private val bean: CommunityDetailReplyBean) {
    suspend operator fun invoke(paging: CommunityBeanPaging) =
        if (paging.replyBean!!.articleId == bean.articleId) {
            paging.copy(replyBean = bean)
        } else {
            paging
        }
}
