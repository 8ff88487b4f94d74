package com.dalsalor.yiyuan.bean.message

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
data class MessageDetailBean(
    var data: Data? = null
) : ApiResponse2() {
    data class Data(
        var msgListType: Int = 0,
        var title: String = "",
        var mid: Int = 0,
        var id: Int = 0,
        var action: Data.Action = Data.Action()
    ) {
        data class Action(
            var type: Int = 0,
            var args: Data.Action.Args = Data.Action.Args()
        ) {
            data class ActionBean(
                var gametab: Int = 0,
                var gameid: Int = 0,
                var gameName: String = "",
                var link_id: Int = 0
            )
            data class Args(
                var url: String = "",
                var applyResultId: Int = 0
            )
        }
    }
}
