package com.dalsalor.yiyuan.bean

data class CommunityDetailBean(
    var collectStatus: Int = 0,
    var praiseSelf: Int = 0,
    var collectTotal: Long = 0L,
    var replayCountStr: Int = 0,
    var likeCountStr: Int = 0,
    var publishType: Int = 0,
    var title: String = "",
    var articleId: Int = 0,
    var content: String = "",
    var isShowGame: Boolean = false,
    var gameId: Int = 0,
    var goodFlag: Int = 0,
    var picListList: List<String> = emptyList(),
    var viewNumStr: String = "",
    var createTime: String = "",
    var moduleName: String = "",
    var isVoteBoolean: Boolean = false,
    var communityVote: String = "",
    var author: Author = Author(),
    var memberIdentityList: List<String> = emptyList(),
    var userMedalDetailList: List<String> = emptyList(),
    var focusStatus: Int = 0,
    var isOneself: Boolean = false,
    var moduleId: Int = 0,
    var circleId: Int = 0,
    var communityId: Int = 0
) {
    data class Author(
        var userIcon: String = "",
        var frameImg: String = "",
        var nickName: String = "",
        var userId: Int = 0,
        var openid: String = ""
    )
}
