package com.dalsalor.yiyuan.bean.message

/**
 * One category row of the message centre: delete 0 means the row cannot be swiped away,
 * redpoint is its unread count.
 */
data class MessageCenterBean(
    var delete: Int = 0,
    var type: Int = 0,
    var name: String = "",
    var icon: String = "",
    var content: String = "",
    var time: String = "",
    var redpoint: Int = 0
)
