package com.dalsalor.yiyuan.bean.game

data class GameToolsList(
    var type: String = "",
    var jumpUrl: String = "",
    var name: String = "",
    var redPoint: Int = 0
)
