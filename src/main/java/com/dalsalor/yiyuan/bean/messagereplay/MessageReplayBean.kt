package com.dalsalor.yiyuan.bean.messagereplay

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
data class MessageReplayBean(
    var data: Data = Data(),
    var commentId: Int = 0,
    var second: String = ""
) : ApiResponse2() {
    data class Data(
        var commentId: Int = 0,
        var openid: String = "",
        var nickname: String = "",
        var authType: Int = 0,
        var likeShow: String = "",
        var type: Int = 0,
        var userid: Int = 0,
        var memberIdentityList: List<com.dalsalor.yiyuan.bean.userinfo.UserTitleBean> = emptyList(),
        var showReplay: Boolean = false,
        var replyType: Int = 0,
        var replyNickname: String = "",
        var comment: String = "",
        var praiseSelf: Boolean = false,
        var picList: String = "",
        var highlightBg: Boolean = false,
        var showTop: Boolean = false,
        var frameImg: String = "",
        var showCollect: Boolean = false,
        var os: Int = 0,
        var collectStatus: String = "",
        var collectTotal: String = "",
        var creatTimeShow: String = "",
        var vIcon: String = "",
        var headImg: String = "",
        var starNum: Float = 0f,
        var gameTimesShow: String = "",
        var phoneModel: String = "",
        var goodIcon: String = "",
        var contentMarginStart: Int = 0,
        var replayCountStr: String = "",
        var likeCountStr: String = "",
        var showEmpty: Boolean = false,
        var contentMarginTop: Int = 0,
        var showSplit: Boolean = false,
        var oneself: Boolean = false,
        var showReply: Boolean = false,
        var replyNum: Int = 0,
        var replyPageNum: Int = 0,
        var replyList: List<Data> = emptyList()
    ) {
        fun showFrameImg(): Boolean = frameImg.isNotEmpty()
        fun showVIcon(): Boolean = vIcon.isNotEmpty()
        fun showGoodIcon(): Boolean = goodIcon.isNotEmpty()
    }
}
