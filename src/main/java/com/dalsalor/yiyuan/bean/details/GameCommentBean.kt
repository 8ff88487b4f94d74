package com.dalsalor.yiyuan.bean.details

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
data class GameCommentBean(
    var data: Data = Data()
) : ApiResponse2() {
    data class Data(
        var dataPage: DataPage = DataPage(),
        var canComment: Boolean = false,
        var orderTypeList: List<OrderType> = arrayListOf(),
        var starVos: List<StarVos> = emptyList()
    ) {
        data class DataPage(
            var totalCount: Int = 0,
            var result: List<Result> = emptyList(),
            var totalPages: Int = 0
        ) {
            data class Result(
                var notShowSplit: Boolean = false,
                var showLookMore: Boolean = false,
                var commentId: Int = 0,
                var openid: String = "",
                var frameImg: String = "",
                var picList: String = "",
                var memberIdentityList: List<com.dalsalor.yiyuan.bean.userinfo.UserTitleBean> = emptyList(),
                var userid: Int = 0,
                var praiseSelf: Boolean = false,
                var comment: String = "",
                var os: Int = 0,
                var replyNum: String = "",
                var replyList: List<Data.DataPage.Result> = emptyList(),
                var nickname: String = "",
                var authType: Int = 0,
                var creatTimeShow: String = "",
                var vIcon: String = "",
                var headImg: String = "",
                var starNum: Float = 0f,
                var gameTimesShow: String = "",
                var phoneModel: String = "",
                var goodIcon: String = "",
                var replayCountStr: String = "",
                var likeCountStr: String = "",
                var oneself: Boolean = false,
                var replyType: Int = 0,
                var replyNickname: String = ""
            ) {
                fun showFrameImg(): Boolean = frameImg.isNotEmpty()
                fun showVIcon(): Boolean = vIcon.isNotEmpty()
                fun showGoodIcon(): Boolean = goodIcon.isNotEmpty()
            }
        }
    }
}
