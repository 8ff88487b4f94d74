package com.dalsalor.yiyuan.bean.community

data class CommunityCircleInfo(
    var actShowSpot: ActShowSpot = ActShowSpot(),
    var circleId: Int = 0,
    var circleTid: String = "",
    var circleName: String = "",
    var circleTipType: Int = 0,
    var circleDesc: String = ""
) {
    data class ActShowSpot(
        var spotType: Int = 0,
        var business: String = ""
    )
}
