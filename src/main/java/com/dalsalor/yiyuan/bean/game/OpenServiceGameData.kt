package com.dalsalor.yiyuan.bean.game

data class OpenServiceGameData(
    var id: Int = 0,
    var cardId: Int = 0,
    var gameName: String = "",
    var gameId: Int = 0,
    var gameNamePrefix: String = "",
    var gameMixServer: String = "",
    var openServerTimeStr: String = "",
    var gameIcon: String = "",
    var gameNameSuffix: String = "",
    var tagList: ArrayList<String> = ArrayList()
) {
    fun stringIsNoEmpty(value: String?): Boolean = !value.isNullOrEmpty()
    fun listIsEmpty(list: List<*>?): Boolean = list.isNullOrEmpty()
}
