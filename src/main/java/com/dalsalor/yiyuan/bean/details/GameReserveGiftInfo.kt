package com.dalsalor.yiyuan.bean.details

data class GameReserveGiftInfo(
    var name: String = "",
    var activityExplain: String = ""
) {
    // METHOD canShowGiftStartIcon: GameinfoItemBindingImpl.java:327: dataCanShowGiftStartIcon = dataGameReserveGiftInfo.canShowGiftStartIcon();
    class ContentExtendList
}
