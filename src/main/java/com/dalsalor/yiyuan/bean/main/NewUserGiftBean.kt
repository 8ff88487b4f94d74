package com.dalsalor.yiyuan.bean.main

data class NewUserGiftBean(
    var bigEndTime: Long = 0L,
    var endTime: Long = 0L,
    var bigGiftTotal: Long = 0L,
    var normalGiftTotal: Long = 0L,
    var downStatus: Int = 0,
    var isGet: Boolean = false,
    var isBig: Int = 0,
    var awardIcon: String = "",
    var taskDesc: String = "",
    var notJoinGameList: List<NewUserGiftGameBean> = emptyList()
) {
    // Gson leaves a missing list null even though the field is declared non-null
    @Suppress("SENSELESS_COMPARISON")
    fun initData() {
        if (notJoinGameList == null) notJoinGameList = emptyList()
    }
}
