package com.dalsalor.yiyuan.bean.community

data class CommunityBeanPaging(
    var replyBean: ReplyBean = ReplyBean()
) {
    data class ReplyBean(
        var articleId: Int = 0,
        var replyType: Int = 0,
        var picList: List<String> = emptyList(),
        var highlightBg: String = "",
        var replyVoList: List<String> = emptyList(),
        var replyNum: Int = 0,
        var replayCountStr: String = ""
    ) {
    }
}
