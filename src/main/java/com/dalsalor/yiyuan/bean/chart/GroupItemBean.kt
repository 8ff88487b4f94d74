package com.dalsalor.yiyuan.bean.chart

import com.dalsalor.yiyuan.nim.group.ImTeam
import com.netease.nimlib.sdk.msg.model.RecentContact

/**
 * One joined group of "my groups": its team, its latest conversation and the hints shown on the row.
 */
class GroupItemBean(
    rooName: String = "",
    var team: ImTeam,
    var isDND: Boolean = false
) {
    /** The row's name: the one given, else the team's own name. */
    var rooName: String = rooName
        get() = field.ifEmpty { team.name.orEmpty() }
    /** The latest conversation of the team; setting it refreshes the unread count. */
    var recentContact: RecentContact? = null
        set(value) {
            field = value
            unread = (value?.unreadCount ?: 0).toString()
        }
    var isNotification: Boolean = false
    var isTip: Boolean = false
    var emoReply: EmoReplyNoticeInfo? = null
    var showTips: Boolean = false
    var unread: String = ""
    /** The time of the latest message as the row shows it (ReceiverUtil.formatTimestamp). */
    var timeShow: String = ""
    var type: Int = 0

    fun showUnread(): Boolean = (unread.toIntOrNull() ?: 0) > 0
}
