package com.dalsalor.yiyuan.bean.userinfo

/**
 * A chat bubble the user can dress: its pictures, id and name, font colour, expiry, and status 0 when
 * not worn. Callers destructure it, so the order of the fields matters.
 */
data class UserBubbleBean(
    var bubbleIcon: String = "",
    var bubbleUrl: String = "",
    var bubbleId: Int = 0,
    var bubbleName: String = "",
    var bubbleFontColor: String = "",
    var endTime: String = "",
    var status: Int = 0
)
