package com.dalsalor.yiyuan.bean.game

data class NewGameDetailBean(
    var gameId: Int = 0,
    var gameName: String = "",
    var upType: Int = 0,
    var openServerTimeStr: String = "",
    var reserveNum: String = "",
    var playerTotal: String = "",
    var backgroundType: Int = 0,
    var videoPicture: String = "",
    var video: String = ""
) {
    var score: Float = 0f
    var tagList: List<String> = emptyList()

    fun scoreVisibility(): Boolean = score > 0
    fun tagListIsEmpty(): Boolean = tagList.isEmpty()
}
