package com.dalsalor.yiyuan.bean

data class MyInterestCircleBean(
    var circleTid: String = "",
    var recentContact: RecentContact = RecentContact(),
    var bubble: Bubble = Bubble(),
    var circleName: String = ""
) {
    data class Bubble(
        var chatGroupPromptType: Int = 0
    )
    class MessagePreFix {
        class Spot
    }
    data class RecentContact(
        var unreadCount: Int = 0
    )
}
