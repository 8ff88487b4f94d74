package com.dalsalor.yiyuan.bean.message

data class TopicReplyBean(
    var extDesc: String = "",
    var ext2Desc: String = "",
    var ext2Img: String = "",
    var extUrl: String = "",
    var ext2Nickname: String = "",
    var extId: String = "",
    var extField: String = "",
    var ext2Id: String = "",
    var ext2Field: String = ""
)
