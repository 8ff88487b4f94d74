package com.dalsalor.yiyuan.bean.chart.attachment

data class GameInfoAttachment(
    var title: String = "",
    var link: String = "",
    var img: String = "",
    var gameInfo: GameInfo = GameInfo()
) {
    var data: String = ""

    data class GameInfo(
        var gameName: String = "",
        var gameOs: String = ""
    )
}
