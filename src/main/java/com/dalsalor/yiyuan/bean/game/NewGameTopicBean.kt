package com.dalsalor.yiyuan.bean.game

/**
 * One day of the new-games list: its date text, whether it is the pinned group (isTop) and its games.
 */
data class NewGameTopicBean(
    var upTimeStr: String = "",
    var isTop: Int = 0,
    var dataList: List<NewGameDetailBean> = emptyList()
)
