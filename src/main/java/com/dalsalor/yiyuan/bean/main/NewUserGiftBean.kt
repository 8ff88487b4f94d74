package com.dalsalor.yiyuan.bean.main

data class NewUserGiftBean(
    var bigEndTime: String = "",
    var endTime: String = "",
    var bigGiftTotal: Long = 0L,
    var normalGiftTotal: Long = 0L,
    var downStatus: Int = 0,
    var isGet: Boolean = false,
    var isBig: Int = 0,
    var awardIcon: String = "",
    var taskDesc: String = "",
    var notJoinGameList: Boolean = false
) {
    var gameList: List<String> = emptyList()

    // marks whether the user has joined none of the gift games yet
    fun initData() {
        notJoinGameList = gameList.isEmpty()
    }
}
