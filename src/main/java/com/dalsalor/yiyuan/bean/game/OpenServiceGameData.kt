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
    // METHOD stringIsNoEmpty: ItemOpenServiceGameBindingImpl.java:154: openServiceGameDataOpenServiceGameDataGameMixServerStringIsNoEmptyOpenServiceGa
    // METHOD listIsEmpty: ItemOpenServiceGameBindingImpl.java:156: openServiceGameDataOpenServiceGameDataTagListListIsEmptyOpenServiceGameDataTagL
}
