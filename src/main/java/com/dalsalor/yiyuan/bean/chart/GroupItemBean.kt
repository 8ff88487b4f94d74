package com.dalsalor.yiyuan.bean.chart

data class GroupItemBean(
    var recentContact: RecentContact = RecentContact(),
    var isNotification: Boolean = false,
    var isTip: Boolean = false,
    var emoReply: String = "",
    var team: Team = Team(),
    var showTips: Boolean = false,
    var isDND: Boolean = false,
    var rooName: String = "",
    var unread: String = "",
    var timeShow: String = ""
) {
    var type: Int = 0

    fun showUnread(): Boolean = (unread.toIntOrNull() ?: 0) > 0
    data class RecentContact(
        var sessionType: RecentContact.SessionType = RecentContact.SessionType(),
        var recentMessageId: String = "",
        var fromNick: String = "",
        var msgType: Int = 0,
        var attachment: String = "",
        var fromAccount: String = "",
        var content: String = "",
        var time: Long = 0L
    ) {
        data class SessionType(
            var value: String = ""
        )
    }
    data class Team(
        var teamId: String = "",
        var extJson: String = "",
        var accid: String = ""
    )
}
