package com.dalsalor.yiyuan.bean.gift

data class MyGiftBean(
    var id: Int = 0,
    var buttonStatus: Int = 0,
    var code: String = "",
    var gameId: Int = 0,
    var endTime: String = "",
    var gameicon: String = "",
    var gameUserNick: String = "",
    var giftType: Int? = null,
    var gamenameGiftNaem: String = "",
    var giftRecordId: Int = 0
) {
    fun showNick(): Boolean = gameUserNick.isNotEmpty()
}
