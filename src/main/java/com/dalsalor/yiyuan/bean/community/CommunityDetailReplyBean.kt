package com.dalsalor.yiyuan.bean.community

data class CommunityDetailReplyBean(
    var replayCountStr: String = "",
    var picList: List<String> = emptyList(),
    var articleId: Long = 0L,
    var author: Author = Author(),
    var id: Int = 0,
    var relateId: String = "",
    var replyNickname: String = "",
    var rewardCoinValue: Int = 0,
    var content: String = "",
    var praiseSelf: Int = 0,
    var likeNum: Int = 0,
    var likeCountStr: String = "",
    var childCount: Int = 0,
    var childItems: List<String> = emptyList(),
    var hasMore: String = "",
    var replyType: Int = 0,
    var highlightBg: Boolean = false,
    var replyVoList: List<CommunityDetailReplyVoBean> = emptyList(),
    var replyNum: Int = 0,
    // the like state as the praise answer (LinkBeanInfo) gives it
    var type: Int = 0,
    var likeShow: Int = 0,
    var likeShowStr: String = ""
)
