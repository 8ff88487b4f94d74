package com.dalsalor.yiyuan.bean.game

data class MyFollowGamesResult(
    var gameName: String = "",
    var gameId: Int = 0,
    var wikiStatus: Int = 0,
    var gameOs: String = "",
    var gameTagList: List<com.dalsalor.yiyuan.bean.main.GameTagListBean> = emptyList(),
    var gameIcon: String = "",
    var gameNameSuffix: String = "",
    var score: Float = 0f,
    var gameNamePrefix: String = "",
    var categoryName: String = ""
) {
    // wikiStatus 1: the game has a wiki
    fun showWikiVisible(status: Int): Boolean = status == 1
}
