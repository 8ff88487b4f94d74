/*
 * Handles a reply bean by calling deleteReplyBean, then collectCommunity with the article id.
 */
package com.dalsalor.yiyuan.main.community.fragment

@JvmSynthetic
internal fun CommunityDetailFragment.onReplyBean(bean: com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean?) {
    getViewModel().deleteReplyBean(bean)
    // Falls back to 0 when mArticleId is not a valid long, e.g. "abc" gives 0L.
    getViewModel().collectCommunity(mArticleId.toLongOrNull() ?: 0L, false)
}
