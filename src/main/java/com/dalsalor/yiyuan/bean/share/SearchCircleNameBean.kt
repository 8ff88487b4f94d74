package com.dalsalor.yiyuan.bean.share

data class SearchCircleNameBean(
    var circleName: String = "",
    var circleId: String = "",
    var communityId: String = ""
)
