package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging

/**
 * The separator generator of a reply page snapshot: [mergeReplyPaging] decides, for each pair of
 * neighbouring rows, whether a placeholder row goes between them.
 */
class ReplySeparatorGenerator :
    suspend (CommunityBeanPaging?, CommunityBeanPaging?) -> CommunityBeanPaging? {
    override suspend fun invoke(before: CommunityBeanPaging?, after: CommunityBeanPaging?): CommunityBeanPaging? =
        mergeReplyPaging(before, after)
}
