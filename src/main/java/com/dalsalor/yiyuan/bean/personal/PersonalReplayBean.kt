package com.dalsalor.yiyuan.bean.personal

data class PersonalReplayBean(
    var content: String = "",
    var replyNickname: String = "",
    var byContent: String = "",
    var picList: String = "",
    var publishType: Int = 0,
    var relaType: Int = 0,
    var communityUrl: String = "",
    var relaCommentid: String = "",
    var gameId: String = "",
    var circleId: String = "",
    var circleTid: String = "",
    var gameName: String = "",
    var articleId: Int = 0,
    var headImg: String = "",
    var createTime: String = "",
    var nickname: String = ""
) {
    fun canShowContentView(): Boolean = byContent.isNotEmpty() || picList.isNotEmpty()
    fun canShowTime(): Boolean = createTime.isNotEmpty()
    fun canShowPic(): Boolean = picList.isNotEmpty()
    fun canShowReplayContent(): Boolean = content.isNotEmpty()
}
