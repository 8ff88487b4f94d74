package com.dalsalor.yiyuan.bean.message

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
data class MessageDetailBean(
    var data: Data = Data()
) : ApiResponse2() {
    data class Data(
        var msgListType: Int = 0,
        var title: String? = "",
        var content: String? = "",
        var createTime: String? = "",
        var mid: Int = 0,
        var id: Int = 0,
        var msgType: Int = 0,
        var clickOrigin: Int = 0,
        var action: Data.Action = Data.Action()
    ) {
        data class Action(
            var type: Int = 0,
            var args: Data.Action.ActionBean? = null
        ) {
            data class ActionBean(
                var gametab: Int = 0,
                var gameid: Int = 0,
                var gameName: String = "",
                var link_id: Int = 0,
                var url: String = "",
                var applyResultId: Int = 0,
                var objType: Int = 0,
                var objId: String = "",
                var commentId: Int = 0,
                var articleId: String = "",
                var replyType: Int = 0,
                var tid: String? = null,
                var messageId: String? = null,
                var sendUserName: String? = null
            ) {
                /** The chat mention can be carried only when both its message and sender are known. */
                fun hasAitInfo(): Boolean = !messageId.isNullOrEmpty() && !sendUserName.isNullOrEmpty()
            }
        }
    }
}
