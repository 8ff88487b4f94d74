/*
 * Handles a header reply's result: the optional block sees every result, and replyEvents gets the
 * captured header bean only when the request did not fail.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.bean.details.CommentIdBean

class CommunityByReplyBeanCallback(
    private val block: ((BaseDataModel<CommentIdBean>) -> Unit)?,
    private val viewModel: CommunityMessageViewModel,
    private val replyHeaderBean: CommunityDetailReplyBean
){

    suspend operator fun invoke(it: BaseDataModel<CommentIdBean>) {
        block?.invoke(it)
        if (it.isFail()) return
        viewModel.replyEvents.emit(replyHeaderBean)
    }
}
