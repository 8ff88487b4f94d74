package com.dalsalor.yiyuan.bean.collect.wiki

data class WikiPostData(
    var gameId: Int = 0,
    var gameName: String = "",
    var baikeTitle: String = "",
    var baikeId: Int = 0,
    var groupId: Int = 0,
    var groupName: String = ""
)
