package com.dalsalor.yiyuan.bean.chart

/**
 * A mute duration offered to group managers: its label, its value (sent to the server) and
 * whether it is the chosen one.
 */
data class MuteTimeBean(
    var title: String = "",
    var value: Long = 0L,
    var select: Boolean = false
)
