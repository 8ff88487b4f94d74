package com.dalsalor.yiyuan.bean.message

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
data class MessageBean(
    var data: Data = Data(),
    var isDisposed: Boolean = false
) : ApiResponse2() {
    data class Data(
        var page: Data.Page = Data.Page(),
        var actMsgNum: Int = 0,
        var praiseMsgNum: Int = 0,
        var systemMsgNum: Int = 0,
        var fansMsgNum: Int = 0,
        var msgListType: Int = 0,
        var clickOrigin: String = ""
    ) {
        data class Page(
            var totalCount: Int = 0,
            var pageNo: Int = 1,
            var result: List<Result> = emptyList(),
            var totalPages: Int = 0
        ) {
            data class Result(
                var id: Int = 0,
                var msgType: Int = 0,
                var title: String = "",
                var content: String = "",
                var createTime: String = "",
                var focusStatus: Int = 0,
                var openid: String = "",
                var profile: String = "",
                var readStatus: Int = 0,
                var nickname: String = "",
                var icon: String = ""
            )
        }
    }
}
