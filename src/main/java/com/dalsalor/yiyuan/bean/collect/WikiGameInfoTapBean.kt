package com.dalsalor.yiyuan.bean.collect

data class WikiGameInfoTapBean(
    var game_ID: String = "",
    var game_name: String = "",
    var event: Int = 0
)
