package com.dalsalor.yiyuan.bean.category

import com.dalsalor.yiyuan.bean.main.GameTagListBean

data class CategoryGameBean(
    var tagList: List<String> = emptyList(),
    var gameId: Int = 0,
    var gameName: String = "",
    var gameOs: String = "",
    var recommendReason: String = "",
    var downloadUrl: String = "",
    var status: Int = 0,
    var gameNamePrefix: String = "",
    var gameNameSuffix: String = "",
    var reserve: Int = 0,
    var reserveStatus: Int = 0,
    var miniGame: Int = 0,
    var iconUrl: String = "",
    var h5url: String = "",
    var miniGameAppid: String = "",
    var gameScreens: List<String> = emptyList(),
    var secondName: String = "",
    var serviceTime: String = "",
    var gameMixServer: String = "",
    var gameTagList: List<GameTagListBean> = emptyList(),
    var playersNum: String = "",
    var choicenessTagIcon: String = "",
    var isFirst: Int = 0,
    var scoreDesc: String = "",
    var score: Float = 0f,
    var gameTag: String = "",
    var isH5Game: Boolean = false,
    var dateStr: String = ""
) {
    fun canShowScore(): Boolean = score > 0
    // the players count shows only when no mixed-server text takes its place
    fun showPlayersNumByMixServer(): Boolean = playersNum.isNotEmpty() && gameMixServer.isEmpty()
    fun showGameMixServer(): Boolean = gameMixServer.isNotEmpty()
    fun hasChoicenessGameIcon(): Boolean = !choicenessTagIcon.isNullOrEmpty()
    fun showPlayersNumDivByMixServer(): Boolean = (canShowScore() || tagList.isNotEmpty()) && showPlayersNumByMixServer()
    fun canShowDivision1(): Boolean = canShowScore() && tagList.isNotEmpty()
    fun hasChoicenessTagIcon(): Boolean = !choicenessTagIcon.isNullOrEmpty()
}
