package com.dalsalor.yiyuan.bean.details

data class GameReserveGiftInfo(
    var name: String = "",
    var activityExplain: String = "",
    var contentExtendList: List<ContentExtendList> = emptyList()
) {
    fun canShowGiftStartIcon(): Boolean = activityExplain.isNotEmpty()
    class ContentExtendList {
        var giftIconExtend: String = ""
        var giftContentExtend: String = ""
    }
}
