package com.dalsalor.yiyuan.bean.image

data class CommunitySourceType(
    var param1: String = "",
    var param2: String = "",
    var circleId: Int = 0,
    var param4: String = "",
    var sourceType: Int = 0
)
