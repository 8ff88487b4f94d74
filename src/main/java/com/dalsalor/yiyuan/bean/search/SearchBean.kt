package com.dalsalor.yiyuan.bean.search

import com.dalsalor.yiyuan.bean.main.GameTagListBean

data class SearchBean(
    var isDone: Boolean = false,
    var gameName: String = "",
    var gameId: Int = 0,
    var status: Int = 0,
    var userReserveStatus: Int = 0,
    var reserveStatus: Int = 0,
    var gameIcon: String = "",
    var miniGame: Int = 0,
    var h5url: String = "",
    var miniGameAppid: Int = 0,
    var gameScreens: List<String> = emptyList(),
    var gameOs: String = "",
    var secondTag: String = "",
    var gameNamePrefix: String = "",
    var firstTag: String = "",
    var scoreS: String = "",
    var gameTagList: List<GameTagListBean> = emptyList(),
    var isFirstServerS: Boolean = false,
    var isH5Game: Boolean = false,
    var score: Double = 0.0,
    var playerNumStr: String = ""
) {
    // METHOD showHotIcon: ItemShowpBindingImpl.java:161: iOSIcon = SearchBean.showHotIcon();
    // METHOD showScorePoint: SearchLayoutBindingImpl.java:174: showScorePoint = searchBean.showScorePoint();
    // METHOD showPlayersNumDiv: SearchLayoutBindingImpl.java:179: showPlayersNumDiv = searchBean.showPlayersNumDiv();
    // METHOD showPlayersNum: SearchLayoutBindingImpl.java:182: showPlayersNum = searchBean.showPlayersNum();
}
