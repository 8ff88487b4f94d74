package com.dalsalor.yiyuan.bean.game

data class PlayingGameData(
    var videoColourPicture: MyGameResult.VideoColourPicture? = null,
    var gameId: Int = 0,
    var gameName: String = "",
    var openServerTimeStr: String = "",
    var h5Game: Int = 0,
    var servername: String = "",
    var firstServerName: com.dalsalor.yiyuan.bean.game.GameRoleListData? = null,
    var gameIcon: String = "",
    var gameNamePrefix: String = "",
    var gameOs: String = "",
    var gameNameSuffix: String = "",
    var miniGame: Int = 0,
    var h5url: String = "",
    var miniGameAppid: String = "",
    var gameScreens: Int = 0
) {
    var gameRoleList: List<GameRoleListData> = emptyList()
    var serviceyList: List<String> = emptyList()
    var communityList: List<String> = emptyList()
    var gameToolList: List<String> = emptyList()
    var playTimeStr: String = ""

    fun showGameTools(): Boolean = !serviceListIsEmpty() || !communityListIsEmpty()
    fun gameRoleListIsEmpty(): Boolean = gameRoleList.isEmpty()
    fun serviceListIsEmpty(): Boolean = serviceyList.isEmpty()
    fun communityListIsEmpty(): Boolean = communityList.isEmpty()
    fun playTime(): String = playTimeStr
    fun canShowMoreRoleListIcon(): Boolean = gameRoleList.size > 1
    fun canVisibility(value: String?): Boolean = !value.isNullOrEmpty()
}
