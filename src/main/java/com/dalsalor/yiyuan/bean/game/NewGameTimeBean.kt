package com.dalsalor.yiyuan.bean.game

data class NewGameTimeBean(
    var upTimeStr: String = "",
    var isTop: Int = 0,
    var showGameSortDivider: Boolean = false
)
