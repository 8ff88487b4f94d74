/*
 * Filter predicate that keeps a reply page item unless its reply has the same articleId as the
 * deleted reply; no other field is compared.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean

suspend fun isNotDeletedReply(
    replyPaging: CommunityBeanPaging,
    deletedReply: CommunityDetailReplyBean,
): Boolean = replyPaging.replyBean.articleId != deletedReply.articleId
