package com.dalsalor.yiyuan.bean.cloud

data class ZennoRioResult(
    var gameId: Int = 0,
    var gameName: String = "",
    var gameExtIcon: String = "",
    var cornerMarkUrl: String = "",
    var haveCornerMark: Int = 0,
    var categoryName: String = "",
    var selected: Boolean = false,
    /** 1 when this game can be hooked on a cloud device. */
    var canHook: Int = 0
)
