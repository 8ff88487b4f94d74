/*
 * Adapts a collector of wrapped reply pages: each incoming page of raw replies is mapped, item by
 * item, into CommunityBeanPaging tagged with the view model's manager.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.paging.PagingData
import androidx.paging.map
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import kotlinx.coroutines.flow.FlowCollector

class ReplyPagesCollector<T>(
    private val collector: FlowCollector<PagingData<CommunityBeanPaging>>,
    private val model: CommunityDetailViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        value as PagingData<CommunityDetailReplyBean>
        // The manager is read once per page, so every item in that page shares one snapshot, even
        // if managerFlow changes later.
        val manager = model.managerFlow.value
        collector.emit(value.map { CommunityBeanPaging(replyBean = it, userManager = manager) })
    }
}
