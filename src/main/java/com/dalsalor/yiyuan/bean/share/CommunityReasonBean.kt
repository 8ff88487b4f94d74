package com.dalsalor.yiyuan.bean.share

data class CommunityReasonBean(
    var type: Int = 0,
    var communityModuleId: Int = 0,
    var reason: String = "",
    var name: String = "",
    var selected: Boolean = false
)
