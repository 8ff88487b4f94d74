package com.dalsalor.yiyuan.bean.collect.wiki

data class WikiDetailPostBean(
    var gameId: Int = 0,
    var gameName: String = "",
    var contentCardId: String = "",
    var contentCardName: String = "",
    var code: Int = 0
)
