/*
 * Forwards a reply bean to the view model's headerReplyEvents flow, suspending while emit
 * suspends.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean

internal suspend fun CommunityMessageViewModel.emitArticleStatusByReplyBean(bean: CommunityDetailReplyBean){
    headerReplyEvents.emit(bean)
}
