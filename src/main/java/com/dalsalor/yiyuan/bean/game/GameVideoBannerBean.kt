package com.dalsalor.yiyuan.bean.game

data class GameVideoBannerBean(
    var param1: String = "",
    var param2: String = "",
    var video: String = "",
    var param4: Int = 0
)
