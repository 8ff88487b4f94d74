package com.dalsalor.yiyuan.bean.init

data class GamePackageName(
    var isInstalled: Boolean = false,
    var packageName: String = "",
    var gameId: Int = 0
)
