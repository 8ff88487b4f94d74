package com.dalsalor.yiyuan.bean.game

data class MyGameResult(
    var downloadUrl: String = "",
    var gameId: Int = 0,
    var gameIcon: String = "",
    var gameName: String = "",
    var packageType: Int = 0,
    var gameNamePrefix: String = "",
    var gameNameSuffix: String = "",
    var md5code: Int = 0,
    var videoColourPicture: VideoColourPicture = VideoColourPicture(),
    var h5Game: Int = 0,
    var miniGame: Int = 0,
    var gameTimes: Int = 0,
    var gameRoleData: List<String> = emptyList(),
    var gameOs: String = "",
    var h5url: String = "",
    var miniGameAppid: Int = 0,
    var gameScreens: List<String> = emptyList()
) {
    data class VideoColourPicture(
        var colour: String = ""
    )
}
