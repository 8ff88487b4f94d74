package com.dalsalor.yiyuan.bean.chart.share

data class ShareInfoResult(
    var shareStatus: Int = 0,
    var roomList: List<String> = emptyList(),
    var threeStatus: Int = 0,
    var manageCommunityList: List<String> = emptyList(),
    var toastShareErrorTip: String = "",
    var gameInfo: String = ""
) {
    // METHOD canShare: CommonShareDialog.kt:416: if (!shareInfo.canShare()) {
    // METHOD hasGroupShare: LayoutMergeShareBindingImpl.java:172: shareInfoGroupShareBoolean = shareInfo.hasGroupShare();
}
