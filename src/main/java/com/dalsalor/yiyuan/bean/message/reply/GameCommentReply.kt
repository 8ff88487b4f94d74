package com.dalsalor.yiyuan.bean.message.reply

data class GameCommentReply(
    var objId: String = "",
    var relaCommentid: String = "",
    var replyNickname: String = "",
    var objType: String = "",
    var relaReplyCommentid: String = "",
    var type: String = ""
)
