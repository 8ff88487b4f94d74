package com.dalsalor.yiyuan.bean.message.reply

data class CommunityCommentReply(
    var objId: String = "",
    var communityId: String = "",
    var relaArticleId: String = "",
    var relaReplyArticleId: String = "",
    var moduleId: String = "",
    var replyCommentid: String = "",
    var type: String = "",
    var circleId: String = ""
)
