/*
 * Emits the captured paging bean and its status bean together as one pair on pagingStatusEvents
 * each time it is invoked.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityStatusBean

class CommunityStatusSuccessAction(
    private val viewModel: CommunityMessageViewModel,
    private val bean: CommunityBeanPaging,
    private val statusBean: CommunityStatusBean
){
    suspend operator fun invoke() {
        viewModel.pagingStatusEvents.emit(Pair(bean, statusBean))
    }
}
