package com.dalsalor.yiyuan.bean.chart

/**
 * An online member of a group room: account and online status.
 */
data class NimOnlineUserBean(
    var accid: String = "",
    var status: Int = 0
)
