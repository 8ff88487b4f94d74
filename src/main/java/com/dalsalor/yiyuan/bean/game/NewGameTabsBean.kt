package com.dalsalor.yiyuan.bean.game

/**
 * A tab of the new-games page.
 */
data class NewGameTabsBean(
    var tagId: Int = 0,
    var tagName: String = "",
    var tagDesc: String = "",
    var tagType: Int = 0
)
