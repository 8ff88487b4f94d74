package com.dalsalor.yiyuan.bean.community

data class CommunityDetailReplyVoBean(
    var author: Author = Author(),
    var nickname: String = "",
    var rewardCoinValue: Int = 0,
    var content: String = "",
    var replyNickname: String = "",
    var replyType: Int = 0,
    var picList: List<String> = emptyList()
) {
    data class Author(
        var nickName: String = ""
    )
}
