package com.dalsalor.yiyuan.bean.chart.share

data class ShareInfoResult(
    var shareStatus: Int = 0,
    var roomList: List<String> = emptyList(),
    var threeStatus: Int = 0,
    var manageCommunityList: List<String> = emptyList(),
    var toastShareErrorTip: String = "",
    var gameInfo: String = ""
) {
    fun canShare(): Boolean = shareStatus == 1
    fun hasGroupShare(): Boolean = roomList.isNotEmpty()
}
