package com.dalsalor.yiyuan.bean.community

import com.dalsalor.yiyuan.bean.share.CommunityManagerBean

/**
 * One row of a post's reply list: the reply, the viewer's manager rights, and the row type
 * (0 a reply; 1 and 2 the placeholders mergeReplyPaging inserts).
 */
data class CommunityBeanPaging(
    var replyBean: CommunityDetailReplyBean = CommunityDetailReplyBean(),
    var userManager: CommunityManagerBean? = null,
    var type: Int = 0
)
