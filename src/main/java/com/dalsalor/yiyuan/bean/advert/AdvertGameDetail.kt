package com.dalsalor.yiyuan.bean.advert

data class AdvertGameDetail(
    var gameId: Int = 0,
    var gameName: String = "",
    var gameNamePrefix: String = "",
    var gameIcon: String = "",
    var miniGame: Int = 0,
    var miniGameAppid: String = "",
    var h5url: String = "",
    var gameScreens: Int = 0
)
