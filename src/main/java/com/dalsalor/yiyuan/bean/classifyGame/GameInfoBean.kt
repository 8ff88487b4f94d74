package com.dalsalor.yiyuan.bean.classifyGame

data class GameInfoBean(
    var status: Int = 0,
    var reserveStatus: Int = 0,
    var reserve: Int = 0,
    var downloadUrl: String = "",
    var gameId: Int = 0,
    var gameIcon: String = "",
    var gameName: String = "",
    var packageType: Int = 0,
    var packageName: String = "",
    var md5code: String = "",
    var gameTagList: List<com.dalsalor.yiyuan.bean.main.GameTagListBean> = emptyList(),
    var horn: String = "",
    var hornColour: String = "",
    var hotIcon: String = "",
    var h5Game: Int = 0,
    var miniGame: Int = 0,
    var h5url: String = "",
    var miniGameAppid: String = "",
    var gameScreens: Int = 0,
    var gameNamePrefix: String = "",
    var gameNameSuffix: String = "",
    var gameScore: String = "",
    var tagList: List<String> = emptyList(),
    var openServerTimeStr: String = "",
    var gameOs: String = ""
)
