package com.dalsalor.yiyuan.bean.collect.wiki

data class WikiPostBean(
    var gameId: Int = 0,
    var gameName: String = "",
    var groupId: Int = 0,
    var groupName: String = "",
    var param5: Int = 0
)
