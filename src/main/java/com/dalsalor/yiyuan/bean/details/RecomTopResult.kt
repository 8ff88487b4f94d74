package com.dalsalor.yiyuan.bean.details

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
data class RecomTopResult(
    var templateList: MutableList<TemplateListBean> = mutableListOf(),
    var bannerList: List<BannerListBean> = emptyList(),
    var bannerType: Int = 0,
    var keygameVo: KeygameVoBean? = null,
    var subjectList: List<SubjectListBean> = emptyList(),
    var exchangeGame: Int = 0
) : ApiResponse2() {
    fun showExchangeGame(): Boolean = exchangeGame == 1
    data class BannerListBean(
        var linkType: Int = 0,
        var jumpUrl: String = "",
        var subjectType: Int = 0,
        var id: Int = 0,
        var title: String = "",
        var gamename: String = "",
        var gameOs: Int = 0,
        var versionLimitImage: String = "",
        var gameId: Int = 0,
        var versionLimitVideoImg: String = "",
        var versionLimitVideo: String = "",
        var isVideoBanner: Boolean = false,
        var gameNameSuffix: String = "",
        var gameTagShow: Int = 0,
        var gameTagList: List<com.dalsalor.yiyuan.bean.main.GameTagListBean> = emptyList(),
        var labelBigIcon: String = "",
        var isShowScore: Boolean = false,
        var showScore: String = "",
        var gameNamePrefix: String = "",
        var playersNum: String = "",
        var tagList: List<String> = emptyList(),
        var isOfficial: Int = 0,
        var choicenessTagIcon: String = "",
        var gameicon: String = "",
        var images: String = "",
        var type: Int = 0
    ) {
        fun hasChoicenessTagIcon(): Boolean = !choicenessTagIcon.isNullOrEmpty()
        fun stringIsEmpty(value: String?): Boolean = value.isNullOrEmpty()
    }
    data class HomeItemConfBean(
        var bubbleUrl: String = "",
        var activityName: String = "",
        var activityType: Int = 0,
        var bubbleType: Int = 0,
        var activityStatus: Int = 0,
        var activityJumpType: Int = 0,
        var activityJumpUrl: String = "",
        var activityIconClick: String = "",
        var activityIcon: String = "",
        var itemStatus: Int = 0,
        var itemBackgroundType: Int = 0,
        var itemBackgroundParam: String = "",
        var itemNameColor: String = "",
        var itemNameSelectColor: String = "",
        var homeIconClick: String = "",
        var homeIcon: String = "",
        var classifyIconClick: String = "",
        var classifyIcon: String = "",
        var welfareIconClick: String = "",
        var welfareIcon: String = "",
        var myIconClick: String = "",
        var myIcon: String = "",
        var bannerBackgroundImg: String = ""
    )
    data class KeygameVoBean(
        var onlineStatus: Int = 0,
        var status: Int = 0,
        var icon: String = "",
        var gameicon: String = "",
        var gameDownObj: KeygameVoBean.GameDownObj = KeygameVoBean.GameDownObj(),
        var platformId: String = "",
        var gameId: Int = 0,
        var gameName: String = "",
        var url: String = "",
        var title: String = "",
        var gameNamePrefix: String = "",
        var choicenessTagIcon: String = "",
        var tagList: List<String> = emptyList(),
        var gameNameSuffix: String = "",
        var playersNum: String = "",
        var isOfficial: Int = 0,
        var labelSmallIcon: String = "",
        var score: Int = 0,
        var activityTagList: List<com.dalsalor.yiyuan.bean.main.GameTagListBean> = emptyList(),
        var openServerFirst: Int = 0,
        var linkType: Int = 0,
        var promotional: String = "",
        var gameOs: String = "",
        var jumpurl: String = "",
        var subjectType: Int = 0
    ) {
        fun hasChoicenessGameIcon(): Boolean = !choicenessTagIcon.isNullOrEmpty()
        data class GameDownObj(
            var platformId: String = "",
            var pfgameId: Int = 0,
            var pfgamename: String = "",
            var gameDownUrl: String = "",
            var gameType: Int = 0
        )
    }
    data class SubjectListBean(
        var title: String = "",
        var images: String = "",
        var linkType: Int = 0,
        var jumpurl: String = "",
        var gameOs: String = ""
    ) {
        var subjectType: Int = 0
        var id: Int = 0
    }
    data class TemplateListBean(
        var homePage: Int = 0,
        var linkType: String = "",
        var navSwitch: Int = 0,
        var jumpurl: String = "",
        var name: String = "",
        var id: Int = 0,
        var homeItemConf: HomeItemConfBean = HomeItemConfBean(),
        var img: String = "",
        var roomCode: String = ""
    )
}
