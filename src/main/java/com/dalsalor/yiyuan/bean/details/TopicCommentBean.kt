package com.dalsalor.yiyuan.bean.details

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
data class TopicCommentBean(
    var dataPage: DataPage? = null,
    var commentCount: String = ""
) : ApiResponse2() {
    data class DataPage(
        var result: List<Result> = emptyList(),
        var totalPages: Int = 0
    ) {
        data class Result(
            var commentId: Int = 0,
            var picList: String = "",
            var praiseSelf: Boolean = false,
            var replyNum: String = "",
            var replyList: List<DataPage.Result.ReplyList> = emptyList(),
            var openid: String = "",
            var nickname: String = "",
            var authDesc: String = "",
            var creatTimeShow: String = "",
            var vIcon: String = "",
            var likeNum: String = "",
            var headImg: String = "",
            var frameImg: String = "",
            var comment: String = "",
            var oneself: Boolean = false
        ) {
            fun showAuthDesc(): Boolean = authDesc.isNotEmpty()
            fun showVicon(): Boolean = vIcon.isNotEmpty()
            fun showFrameImg(): Boolean = frameImg.isNotEmpty()
            data class ReplyList(
                var replyType: Int = 0,
                var comment: String = "",
                var nickname: String = "",
                var replyNickname: String = "",
                var picList: String = ""
            )
        }
    }
}
