package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.paging.PagingData
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the upstream paging flow so every PagingData it emits reaches collectors with reply
 * separators inserted.
 */
class ReplyPagesFlow(private val upstream: Flow<PagingData<CommunityBeanPaging>>) :
    Flow<PagingData<CommunityBeanPaging>> {
    override suspend fun collect(collector: FlowCollector<PagingData<CommunityBeanPaging>>) {
        upstream.collect(ReplyPagesFlowCollector(collector))
    }
}
