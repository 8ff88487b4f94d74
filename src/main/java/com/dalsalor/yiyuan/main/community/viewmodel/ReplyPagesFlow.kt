/*
 * Two cold Flow wrappers for reply paging: one turns raw reply pages into CommunityBeanPaging
 * pages through ReplyPagesCollector, and the other passes wrapped pages to
 * ReplyPagesFlowCollector. Each collection re-collects the upstream, so nothing runs until
 * something subscribes.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.paging.PagingData
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReplyPagesFlow(
    private val source: Flow<PagingData<CommunityDetailReplyBean>>,
    private val model: CommunityDetailViewModel,
) : Flow<PagingData<CommunityBeanPaging>> {

    override suspend fun collect(collector: FlowCollector<PagingData<CommunityBeanPaging>>) {
        source.collect(ReplyPagesCollector(collector, model))
    }
}

/**
 * Its input type matches ReplyPagesFlow's output, so the two can be chained.
 */
class ReplyPagesSeparatorFlow(private val upstream: Flow<PagingData<CommunityBeanPaging>>) :
    Flow<PagingData<CommunityBeanPaging>> {
    override suspend fun collect(collector: FlowCollector<PagingData<CommunityBeanPaging>>) {
        upstream.collect(ReplyPagesFlowCollector(collector))
    }
}
