package com.dalsalor.yiyuan.bean.game

data class GameInfoTypeTagBean(
    var type: Int = 0,
    var backgroundColor: String = "",
    var wordColor: String = "",
    var arrowsColor: String = "",
    var name: String = "",
    var tagId: Int = 0,
    var icon: String = "",
    var title: String = ""
)
