package com.dalsalor.yiyuan.bean.game

data class GameVideoBannerBean(
    var img: String = "",
    var colour: String = "",
    var video: String = "",
    var type: Int = 0
)
