/*
 * Sends two chat actions to the server, turning a message into a comment and replying to a
 * comment, and reports results through a StringCallback on the main thread. Both methods build a
 * parameter map, pass the subscription stored under their own key to disposeQuietly, then store
 * the new one under that key. A successful response gives onText with the server message, a failed
 * response gives onTextAt with the server code, and a stream error gives onTextAt with code 1.
 */
package com.dalsalor.yiyuan.dialog.viewModel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseViewModel

import qsch.qtech.qtech.user.RxResponseTransformers
import app.core.common.callback.StringCallback

import io.reactivex.android.schedulers.AndroidSchedulers

class TopicInterfaceModel : BaseViewModel() {

    companion object {
        /**
         * 消息转评论
         */
        const val MESSAGE_TO_COMMENT = "yunXinImApp/imMessage2Comment"

        /**
         * 消息回复
         */
        const val COMMENT_REPLY = "yunXinImApp/imCommentReply"
    }

    /**
     * 消息转评论
     */
    fun sendMessageToComment(tid: String, messageContent: String, messageId: String, serverId: String, listener: StringCallback) {
        val paramMap = HashMap<String, Any>()
        paramMap["tid"] = tid
        paramMap["messageContent"] = messageContent
        paramMap["messageId"] = messageId
        // The serverId argument is sent under the key serverMessageId.
        paramMap["serverMessageId"] = serverId

        // Each key tracks one request, so a new call replaces only the earlier subscription for
        // the same action; the two actions do not affect each other.
        RxResponseTransformers.disposeQuietly(subscriptionMap[MESSAGE_TO_COMMENT])

        subscriptionMap[MESSAGE_TO_COMMENT] = BTApp.getInstances().httpServer.imMessage2Comment(setPostParams(paramMap))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    subscriptionMap[MESSAGE_TO_COMMENT] = null
                    if (it.isSuccess) {
                        listener.onText(it.message)
                    } else {
                        listener.onTextAt(it.code, it.message)
                    }
                }, {
                    // A null throwable message becomes an empty string.
                    listener.onTextAt(1, it.message ?: "")
                })
    }

    /**
     * 评论回复.
     */
    fun replyToComment(
            commentId: String,
            content: String,
            tid: String,
            contentType: Int,
            sendAccId: String,
            replayTopicMessageId: String,
            replyMessageId: String,
            listener: StringCallback) {
        val paramMap = HashMap<String, Any>()
        paramMap["commentId"] = commentId
        paramMap["content"] = content
        paramMap["tid"] = tid
        paramMap["sendAccId"] = sendAccId
        paramMap["contentType"] = contentType
        // The replayTopicMessageId parameter is sent under the key replyTopicMessageId.
        paramMap["replyTopicMessageId"] = replayTopicMessageId //回复消息所在的帖子id
        paramMap["replyMessageId"] = replyMessageId  // 被回复的消息的id


        RxResponseTransformers.disposeQuietly(subscriptionMap[COMMENT_REPLY])

        subscriptionMap[COMMENT_REPLY] = BTApp.getInstances().httpServer.imCommentReply(setPostParams(paramMap))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    subscriptionMap[COMMENT_REPLY] = null
                    if (it.isSuccess) {
                        listener.onText(it.message)
                    } else {
                        listener.onTextAt(it.code, it.message)
                    }
                }, {
                    listener.onTextAt(1, it.message ?: "")
                })
    }
}
