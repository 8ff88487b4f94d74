package com.dalsalor.yiyuan.bean.game

data class MyGameResult(
    var downloadUrl: String = "",
    var gameId: Int = 0,
    var gameIcon: String = "",
    var gameName: String = "",
    var packageType: Int = 0,
    var gameNamePrefix: String = "",
    var gameNameSuffix: String = "",
    var md5code: String = "",
    var videoColourPicture: VideoColourPicture = VideoColourPicture(),
    var h5Game: Int = 0,
    var miniGame: Int = 0,
    var gameTimes: Long = 0L,
    var gameRoleData: List<MyGameRoleResult> = emptyList(),
    var gameOs: String = "",
    var h5url: String = "",
    var miniGameAppid: String = "",
    var gameScreens: Int = 0
) {
    data class VideoColourPicture(
        var colour: String = ""
    )
}
