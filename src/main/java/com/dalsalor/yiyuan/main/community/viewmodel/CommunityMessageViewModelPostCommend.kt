/*
 * Builds the form body for a new comment or reply and posts it through the app's HTTP service. On
 * the main thread it then shows the server's message and hands the response to the caller's
 * callback. The request runs on the caller's dispatcher, and only the toast and the callback move
 * to Main.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.manager.ImgUploadManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import qsch.qtech.sq.analytics.ToastUtils2

internal suspend fun postCommendRequest(
    content: String,
    gameId: String,
    communityId: String,
    relaArticleId: String,
    relaReplyArticleId: String,
    moduleId: String,
    replyCommentid: String,
    type: String,
    picList: List<String>,
    syncIm: Boolean,
    circleId: String,
    replyNickname: String?,
    block: suspend (BaseDataModel<CommentIdBean>) -> Unit
) {
    // syncIm is sent as 1 or 0, and picList is joined into a single value by ImgUploadManager.
    val body = hashMapOf<String, Any>(
        "content" to content,
        "objId" to gameId,
        "communityId" to communityId,
        "relaArticleId" to relaArticleId,
        "relaReplyArticleId" to relaReplyArticleId,
        "moduleId" to moduleId,
        "replyCommentid" to replyCommentid,

        "type" to type,
        "picList" to ImgUploadManager.getInstance().joinImageUrls(picList),

        "syncIm" to (if (syncIm) 1 else 0),

        "circleId" to circleId
    ).apply {
        // With no nickname, the key is left out of the body entirely.
        replyNickname?.let { put("replyNickname", it) }
    }
    val model = BTApp.getInstances().httpServerKt
        .addComment(BasePresenter.buildPostBody(body))

    // If addComment throws, neither the toast nor block runs.
    withContext(Dispatchers.Main) {
        ToastUtils2.showToast(model.message)
        block(model)
    }
}
