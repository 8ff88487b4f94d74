package com.dalsalor.yiyuan.bean.main

/**
 * 开服标签：tagId 为空表示"全部"，check 为当前选中
 */
data class NewGameListTagBean(
    var tagId: Int? = null,
    var tagName: String = "",
    var check: Boolean = false
)
