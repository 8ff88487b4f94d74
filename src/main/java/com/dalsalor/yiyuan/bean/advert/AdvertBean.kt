package com.dalsalor.yiyuan.bean.advert

data class AdvertBean(
    var reported: Boolean = false,
    var advertGameDetail: AdvertGameDetail = AdvertGameDetail(),
    var linkType: Int = 0,
    var linkUrl: String = "",
    var advertTitle: String = "",
    var gameOs: String = "",
    var homeShowImg: String = "",
    var advertGame: Int = 0,
    var advertImg: String = "",
    var id: String = "",
    var popOpportunity: Int = 0,
    var type: Int = 0,
    var message: Int = 0
)
