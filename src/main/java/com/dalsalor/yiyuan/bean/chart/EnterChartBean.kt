package com.dalsalor.yiyuan.bean.chart

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
data class EnterChartBean(
    var dataList: List<DataList> = emptyList(),
    var canSeeQuestion: String = ""
) : ApiResponse2() {
    data class DataList(
        var realRoomName: String = "",
        var communityRule: DataList.CommunityRule = DataList.CommunityRule(),
        var communityId: Int = 0,
        var gameId: Int = 0,
        var circleId: Int = 0,
        var roomId: String = "",
        var roomName: String = "",
        var mute: String = "",
        var tid: String = "",
        var accid: String = "",
        var token: String = "",
        var sessionType: Int = 0,
        var communityNotice: DataList.CommunityNotice = DataList.CommunityNotice(),
        var hasCommunityRed: Boolean = false,
        var gameName: String = "",
        var backgroundImg: String = "",
        var muteTime: String = "",
        var firstEnterGameRoom: String = "",
        var todayFirstEnterRoom: String = ""
    ) {
        data class CommunityNotice(
            var title: String = "",
            var content: String = "",
            var id: Int = 0,
            var jumpLink: String = "",
            var jumpType: Int = 0
        ) {
        }
        data class CommunityRule(
            var ruleId: String = ""
        )
    }
}
