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
    var gameId: String = ""
    var gameOs: String = ""
    var cardImg: String = ""
    var cardVideo: String = ""
    var cardVideoImg: String = ""

    fun hasChoicenessGameIcon(): Boolean = !choicenessTagIcon.isNullOrEmpty()
    fun stringIsEmpty(value: String?): Boolean = value.isNullOrEmpty()
    // the tip line shows when there is a tip text or some game tags
    fun gameTipsIsShow(tip: String?, tags: List<*>?): Boolean = !tip.isNullOrEmpty() || !tags.isNullOrEmpty()
}
