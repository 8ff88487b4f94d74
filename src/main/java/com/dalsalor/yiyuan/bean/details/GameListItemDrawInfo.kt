package com.dalsalor.yiyuan.bean.details

data class GameListItemDrawInfo(
    var isFirstCardGame: Boolean = false,
    var isFirst: Boolean = false,
    var isLast: Boolean = false,
    var hasSecondGame: String = "",
    var drawBg: String = "",
    var isAdvertValid: Boolean = false
)
