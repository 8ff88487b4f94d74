/*
 * Builds the form for a reply post that carries a reward, sends it through the app's HTTP service,
 * and reports the result. Every result goes to commentIdEvents, and only a successful one reaches
 * the suspend block.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.CommentIdBean

class DoRewardAction(
    private val content: String,
    private val relaArticleId: Long,
    private val moduleId: Long,
    private val circleId: String,
    private val communityId: Long,
    private val gameId: Long,
    private val coinType: Int,
    private val replyNickname: String,
    private val relaReplyArticleId: Long?,
    private val replyCommentId: Long?,
    private val viewModel: CommunityMessageViewModel,
    private val block: suspend (BaseDataModel<CommentIdBean>) -> Unit
){

    suspend operator fun invoke() {
        val postMap = mutableMapOf<String, Any>(
            "content" to content,
            "relaArticleId" to relaArticleId,
            "moduleId" to moduleId,
            "circleId" to circleId,
            "communityId" to communityId,
            "objId" to gameId,
            "coinType" to coinType,
            "replyNickname" to replyNickname,
            "doReawrd" to 1,
            "type" to "0"
        )

        // Both reply ids are optional; a null one leaves its key out of the body rather than
        // sending a null value.
        relaReplyArticleId?.let {
            postMap["relaReplyArticleId"] = it
        }
        replyCommentId?.let {
            postMap["replyCommentid"] = it
        }

        val model = BTApp.getInstances().httpServerKt.postReward(BasePresenter.buildPostBody(postMap))

        // Emitted before the failure check, so listeners also see failed results.
        viewModel.commentIdEvents.emit(model)

        if (model.isFail()) return

        block(model)
    }
}
