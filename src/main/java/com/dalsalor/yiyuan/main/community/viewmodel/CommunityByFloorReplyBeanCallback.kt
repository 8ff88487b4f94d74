/*
 * Runs after a reply to a floor reply is sent: the optional block sees every result, and on
 * success the header and floor beans are announced together.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.bean.details.CommentIdBean

class CommunityByFloorReplyBeanCallback(
    private val block: ((BaseDataModel<CommentIdBean>) -> Unit)?,
    private val viewModel: CommunityMessageViewModel,
    private val replyHeaderBean: CommunityDetailReplyBean,
    private val replyFloorBean: CommunityDetailReplyBean
){
    suspend operator fun invoke(it: BaseDataModel<CommentIdBean>) {
        block?.invoke(it)
        // Failed results stop here, so replyPairEvents never sees them.
        if (it.isFail()) return
        viewModel.replyPairEvents.emit(Pair(replyHeaderBean, replyFloorBean))
    }
}
