package com.dalsalor.yiyuan.bean.collect

data class UserInNimBean(
    var tid: String = "",
    var gameId: Int = 0,
    var gameName: String = "",
    var param4: Int = 0
)
