package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean

class DelByReplyEmitter(
    private val viewModel: CommunityMessageViewModel,
    private val bean: CommunityDetailReplyBean
){

    /**
     * Each call emits the same bean to floorReplyEvents.
     */
    suspend operator fun invoke() {
        viewModel.floorReplyEvents.emit(bean)
    }
}
