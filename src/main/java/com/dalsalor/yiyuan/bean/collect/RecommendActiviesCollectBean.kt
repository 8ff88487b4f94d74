package com.dalsalor.yiyuan.bean.collect

data class RecommendActiviesCollectBean(
    var roomId: String = "",
    var roomName: String = "",
    var id: Int = 0,
    var param4: Int = 0
)
