/*
 * A singleton usable as a () -> CommunityReplyAdapter, where every call builds a new adapter.
 */
package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.main.community.adapter.CommunityReplyAdapter

object ReplyAdapterFactory : () -> CommunityReplyAdapter {
    override fun invoke(): CommunityReplyAdapter = CommunityReplyAdapter()
}
