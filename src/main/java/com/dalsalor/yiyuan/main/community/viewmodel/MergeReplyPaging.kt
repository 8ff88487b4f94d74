package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean

// Placeholder type: 1 when both items are missing, 2 when only the first one is missing
suspend fun mergeReplyPaging(
    replyPaging: CommunityBeanPaging?,
    deletedReplyPaging: CommunityBeanPaging?,
): CommunityBeanPaging? = when {
    // A non-null replyPaging always yields null, whatever deletedReplyPaging holds.
    replyPaging == null && deletedReplyPaging == null -> {
        CommunityBeanPaging(
            replyBean = CommunityDetailReplyBean(),
            type = 1,
        )
    }

    // Here deletedReplyPaging is known to be non-null.
    replyPaging == null -> {
        CommunityBeanPaging(
            replyBean = CommunityDetailReplyBean(),
            type = 2,
        )
    }

    else -> null
}
