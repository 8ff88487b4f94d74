package com.dalsalor.yiyuan.bean.collect

data class CommunityReplyReportBean(
    var shareType: String = "",
    var commentId: String = ""
)
