package com.dalsalor.yiyuan.bean.share

data class SearchCircleNameBean(
    var circleName: String = "",
    var circleId: Int = 0,
    var communityId: Int = 0
)
