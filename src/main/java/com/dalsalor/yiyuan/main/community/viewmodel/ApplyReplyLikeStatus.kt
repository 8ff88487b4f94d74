/*
 * Updates a paged reply item with the like count, like text and type from linkBeanInfo, but only
 * when the item's article id matches the stored reply.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.bean.community.LinkBeanInfo

class ApplyReplyLikeStatus(
    private val bean: CommunityDetailReplyBean,
    private val linkBeanInfo: LinkBeanInfo
) {
    suspend operator fun invoke(paging: CommunityBeanPaging): CommunityBeanPaging {
        // On a mismatch takeIf yields null, so the trailing elvis returns the original paging
        // object untouched.
        return paging.takeIf {
            it.replyBean.articleId == bean.articleId
        }?.let {
            val type = linkBeanInfo.type
            val likeShow = linkBeanInfo.likeShow.toInt()
            it.copy(
                replyBean = it.replyBean.copy(
                    likeShowStr = linkBeanInfo.likeShowStr,
                    likeShow = likeShow,
                    type = type
                )
            )
        } ?: paging
    }
}
