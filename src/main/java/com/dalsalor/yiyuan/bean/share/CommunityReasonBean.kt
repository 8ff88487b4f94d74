package com.dalsalor.yiyuan.bean.share

data class CommunityReasonBean(
    var reason: String = "",
    var type: Int = 0,
    var selected: Boolean = false,
    var communityModuleId: Int = 0,
    var communityShowStatus: Int = 0,
    var communityId: String = ""
)
