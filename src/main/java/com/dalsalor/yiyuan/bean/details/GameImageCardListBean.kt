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
    fun hasChoicenessGameIcon(): Boolean = !choicenessTagIcon.isNullOrEmpty()
    fun stringIsEmpty(value: String?): Boolean = value.isNullOrEmpty()
    // METHOD gameTipsIsShow: ItemOneGameAllVideoBindingImpl.java:193: gameImageCardGameTipsIsShowGameImageCardGameTagShowGameImageCardGameTagListGame
}
