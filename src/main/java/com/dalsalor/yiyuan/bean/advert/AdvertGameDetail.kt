package com.dalsalor.yiyuan.bean.advert

data class AdvertGameDetail(
    var gameId: Int = 0,
    var gameName: String = "",
    var gameIcon: String = "",
    var miniGame: Int = 0,
    var miniGameAppid: Int = 0,
    var h5url: String = "",
    var gameScreens: List<String> = emptyList()
)
