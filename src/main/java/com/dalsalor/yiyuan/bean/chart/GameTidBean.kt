package com.dalsalor.yiyuan.bean.chart

/**
 * The IM group (team) id of a game, answered by swapGameIdToTid.
 */
data class GameTidBean(var tid: String = "")
