package com.dalsalor.yiyuan.bean.game

data class PlayingGameData(
    var videoColourPicture: String = "",
    var gameId: Int = 0,
    var gameName: String = "",
    var openServerTimeStr: String = "",
    var h5Game: Int = 0,
    var servername: String = "",
    var firstServerName: com.dalsalor.yiyuan.bean.game.GameRoleListData? = null,
    var gameIcon: String = "",
    var gameNamePrefix: String = "",
    var gameNameSuffix: String = ""
) {
    // METHOD showGameTools: MyPlayingGameItemBindingImpl.java:265: showGameTools = gameData.showGameTools();
    // METHOD gameRoleListIsEmpty: MyPlayingGameItemBindingImpl.java:267: gameRoleListIsEmptyGameData = gameData.gameRoleListIsEmpty();
    // METHOD serviceListIsEmpty: MyPlayingGameItemBindingImpl.java:269: serviceListIsEmptyGameData = gameData.serviceListIsEmpty();
    // METHOD communityListIsEmpty: MyPlayingGameItemBindingImpl.java:273: communityListIsEmptyGameData = gameData.communityListIsEmpty();
    // METHOD playTime: MyPlayingGameItemBindingImpl.java:277: playTime = gameData.playTime();
    // METHOD canShowMoreRoleListIcon: MyPlayingGameItemBindingImpl.java:281: canShowMoreRoleListIcon = gameData.canShowMoreRoleListIcon();
    // METHOD canVisibility: MyPlayingGameItemBindingImpl.java:285: canVisibilityOpenServerTime = gameData != null ? gameData.canVisibility(openServe
}
