package com.dalsalor.yiyuan.bean.details

data class GameWelfareCommunityBean(
    var activityType: Int = 0,
    var communityComment: String = "",
    var linkType: Int = 0,
    var linkUrl: String = "",
    var activityName: String = "",
    var id: Int = 0,
    var activityIcon: String = "",
    var countDown: String = "",
    var content: String = ""
)
