package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.CommentIdBean

class CommunityPostReplyCallback(
    private val block: ((BaseDataModel<CommentIdBean>) -> Unit)?,
    private val viewModel: CommunityMessageViewModel,
    private val bean: CommunityDetailBean
){
    /**
     * The block sees every result, failures included; detailEvents gets the bean only when the
     * request succeeds.
     */
    suspend operator fun invoke(it: BaseDataModel<CommentIdBean>) {
        block?.invoke(it)
        if (it.isFail()) return
        viewModel.detailEvents.emit(bean)
    }
}
