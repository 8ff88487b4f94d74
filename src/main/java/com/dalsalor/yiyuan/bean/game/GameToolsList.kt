package com.dalsalor.yiyuan.bean.game

data class GameToolsList(
    var type: Int = 0,
    var jumpUrl: String = "",
    var name: String = "",
    var redPoint: Int = 0
)
