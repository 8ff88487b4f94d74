/*
 * Wraps a downstream collector of paging data: each PagingData it receives passes through
 * insertSeparators with a new ReplySeparatorGenerator, and only the result is forwarded
 * downstream.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import kotlinx.coroutines.flow.FlowCollector

class ReplyPagesFlowCollector(private val downstream: FlowCollector<PagingData<CommunityBeanPaging>>) :
    FlowCollector<PagingData<CommunityBeanPaging>> {
    override suspend fun emit(value: PagingData<CommunityBeanPaging>) {
        val beanPagingData = value.insertSeparators(generator = ReplySeparatorGenerator())
        downstream.emit(beanPagingData)
    }
}
