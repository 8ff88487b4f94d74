package com.dalsalor.yiyuan.bean.collect

data class CommunityReplyReportBean(
    var shareType: Int = 0,
    var commentId: Int = 0
)
