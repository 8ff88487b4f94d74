package com.dalsalor.yiyuan.bean

data class AppCommentGuideBean(
    var guideIcon: String = "",
    var guideContent: String = ""
)
