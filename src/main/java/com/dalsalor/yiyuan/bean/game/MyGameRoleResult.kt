package com.dalsalor.yiyuan.bean.game

data class MyGameRoleResult(
    var roleName: String = "",
    var serverName: String = "",
    var level: String = "",
    var gameId: Int = 0,
    var gameName: String = ""
)
