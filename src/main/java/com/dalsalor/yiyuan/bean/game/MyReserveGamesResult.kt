package com.dalsalor.yiyuan.bean.game

data class MyReserveGamesResult(
    var tagList: List<Tag> = emptyList(),
    var gameId: Int = 0,
    var gameName: String = "",
    var gameOs: String = "",
    var onlineStatus: Int = 0,
    var gameIcon: String = "",
    var miniGame: Int = 0,
    var miniGameAppid: String = "",
    var h5url: String = "",
    var gameScreens: Int = 0,
    var gameDownUrl: String = "",
    var score: Float = 0f,
    var gameNamePrefix: String = "",
    var gameNameSuffix: String = "",
    var gameTagList: List<com.dalsalor.yiyuan.bean.main.GameTagListBean> = emptyList()
) {
    fun canShowH5Icon(): Boolean = h5url.isNotEmpty()
    class Tag
}
