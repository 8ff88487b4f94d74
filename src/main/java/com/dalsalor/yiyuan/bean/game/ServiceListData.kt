package com.dalsalor.yiyuan.bean.game

data class ServiceListData(
    var type: Int = 0,
    var jumpUrl: String = "",
    var giftOpenType: Int = 0,
    var name: String = "",
    var redPoint: Int = 0
)
