package com.dalsalor.yiyuan.bean.category

import com.dalsalor.yiyuan.bean.main.GameTagListBean

data class CategoryGameBean(
    var tagList: List<String> = emptyList(),
    var gameId: Int = 0,
    var gameName: String = "",
    var gameOs: String = "",
    var recommendReason: String = "",
    var downloadUrl: String = "",
    var status: Int = 0,
    var gameNamePrefix: String = "",
    var gameNameSuffix: String = "",
    var reserve: String = "",
    var reserveStatus: Int = 0,
    var miniGame: Int = 0,
    var iconUrl: String = "",
    var h5url: String = "",
    var miniGameAppid: Int = 0,
    var gameScreens: List<String> = emptyList(),
    var secondName: String = "",
    var serviceTime: String = "",
    var gameMixServer: String = "",
    var gameTagList: List<GameTagListBean> = emptyList(),
    var playersNum: String = "",
    var choicenessTagIcon: String = "",
    var isFirst: Int = 0,
    var scoreDesc: String = "",
    var score: Float = 0f,
    var gameTag: String = "",
    var isH5Game: Boolean = false
) {
    // METHOD canShowScore: TeamMemberInfo.kt:90: if ((!dataBean.tagList.isNullOrEmpty() || dataBean.canShowScore()) && dataBean.showPlayersNumByMix
    // METHOD showPlayersNumByMixServer: TeamMemberInfo.kt:90: if ((!dataBean.tagList.isNullOrEmpty() || dataBean.canShowScore()) && dataBean.showPlayersNumByMix
    // METHOD showGameMixServer: RecentOpenServerAdapter.kt:66: if (gameBean.showGameMixServer()) {
    fun hasChoicenessGameIcon(): Boolean = !choicenessTagIcon.isNullOrEmpty()
    // METHOD showPlayersNumDivByMixServer: ItemClassLayoutBindingImpl.java:309: gameBeanShowPlayersNumDivByMixServer = gameBean.showPlayersNumDivByMixServer();
    // METHOD canShowDivision1: SortItemCommonLayoutBindingImpl.java:202: canShowDivision1 = categoryGameBean.canShowDivision1();
    fun hasChoicenessTagIcon(): Boolean = !choicenessTagIcon.isNullOrEmpty()
}
