package com.dalsalor.yiyuan.bean.collect.wiki

data class WikiPostData(
    var gameId: Int = 0,
    var gameName: String = "",
    var baikeTitle: String = "",
    var baikeId: String = ""
)
