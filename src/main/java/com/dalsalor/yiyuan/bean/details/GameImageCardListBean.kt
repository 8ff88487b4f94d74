package com.dalsalor.yiyuan.bean.details

data class GameImageCardListBean(
    var cardType: Int = 0,
    var gameTagShow: String = "",
    var title: String = "",
    var gameTagList: List<com.dalsalor.yiyuan.bean.main.GameTagListBean> = emptyList(),
    var gameScore: String = "",
    var gameNamePrefix: String = "",
    var playersNum: String = "",
    var tagList: List<String> = emptyList(),
    var gameNameSuffix: String = "",
    var choicenessTagIcon: String = "",
    var gameName: String = ""
) {
    // METHOD hasChoicenessGameIcon: ItemOneGameAllVideoBindingImpl.java:175: hasChoicenessGameIcon = gameImageCard.hasChoicenessGameIcon();
    // METHOD stringIsEmpty: ItemOneGameAllVideoBindingImpl.java:191: gameImageCardGetTitleGameImageCardStringIsEmptyGameImageCard = gameImageCard.st
    // METHOD gameTipsIsShow: ItemOneGameAllVideoBindingImpl.java:193: gameImageCardGameTipsIsShowGameImageCardGameTagShowGameImageCardGameTagListGame
}
