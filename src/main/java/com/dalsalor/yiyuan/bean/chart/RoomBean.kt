package com.dalsalor.yiyuan.bean.chart

/**
 * The room a team stands for, as kept in the team's server extension JSON.
 */
data class RoomBean(
    var roomid: String? = null,
    var circleName: String? = null
)
