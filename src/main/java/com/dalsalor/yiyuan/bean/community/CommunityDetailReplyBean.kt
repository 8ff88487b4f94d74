package com.dalsalor.yiyuan.bean.community

data class CommunityDetailReplyBean(
    var replayCountStr: String = "",
    var picList: List<String> = emptyList(),
    var articleId: Int = 0,
    var author: Author = Author(),
    var id: Int = 0,
    var relateId: String = "",
    var replyNickname: String = "",
    var rewardCoinValue: Int = 0,
    var content: String = "",
    var praiseSelf: String = "",
    var likeNum: Int = 0,
    var likeCountStr: String = "",
    var childCount: Int = 0,
    var childItems: List<String> = emptyList(),
    var hasMore: String = ""
) {
    data class Author(
        var nickName: String = ""
    )
}
