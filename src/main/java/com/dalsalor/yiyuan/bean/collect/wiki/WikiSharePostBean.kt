package com.dalsalor.yiyuan.bean.collect.wiki

data class WikiSharePostBean(
    var gameId: Int = 0,
    var gameName: String = "",
    var groupId: Int = 0,
    var gameName2: String = "",
    var id: String = "",
    var title: String = ""
)
