package com.dalsalor.yiyuan.bean.userinfo

data class OpenPlayGamesResult(
    var isShowPlayGames: Boolean = false
)
