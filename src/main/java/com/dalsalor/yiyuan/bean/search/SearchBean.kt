package com.dalsalor.yiyuan.bean.search

import com.dalsalor.yiyuan.bean.main.GameTagListBean

data class SearchBean(
    var isDone: Boolean = false,
    var gameName: String = "",
    var gameId: Int = 0,
    var status: Int = 0,
    var userReserveStatus: Int = 0,
    var reserveStatus: Int = 0,
    var gameIcon: String = "",
    var miniGame: Int = 0,
    var h5url: String = "",
    var miniGameAppid: String = "",
    var gameScreens: List<String> = emptyList(),
    var gameOs: String = "",
    var secondTag: String = "",
    var gameNamePrefix: String = "",
    var firstTag: String = "",
    var scoreS: String = "",
    var gameTagList: List<GameTagListBean> = emptyList(),
    var isFirstServerS: Boolean = false,
    var isH5Game: Boolean = false,
    var score: Double = 0.0,
    var playerNumStr: String = "",
    var downloadUrl: String = "",
    var packageType: Int = 0,
    var gameNameSuffix: String = "",
    var packageName: String = "",
    var md5code: String = "",
    var hotIcon: String = ""
) {
    var isHot: Int = 0

    fun showHotIcon(): Boolean = isHot == 1
    fun showScorePoint(): Boolean = score > 0
    fun showPlayersNumDiv(): Boolean = (showScorePoint() || firstTag.isNotEmpty()) && showPlayersNum()
    fun showPlayersNum(): Boolean = playerNumStr.isNotEmpty()
}
