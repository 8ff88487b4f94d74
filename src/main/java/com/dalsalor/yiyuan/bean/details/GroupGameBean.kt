package com.dalsalor.yiyuan.bean.details

data class GroupGameBean(
    var gameId: Int = 0,
    var gameTagList: List<com.dalsalor.yiyuan.bean.main.GameTagListBean> = emptyList(),
    var gameIcon: String = "",
    var gameName: String = "",
    var tagStr: String = "",
    var isFirstServer: Boolean = false,
    var scoreStr: String = "",
    var title: String = ""
)
