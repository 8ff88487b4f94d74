package com.dalsalor.yiyuan.bean.game

data class NewGameDetailBean(
    var gameId: Int = 0,
    var gameName: String = "",
    var upType: Int = 0,
    var openServerTimeStr: String = "",
    var reserveNum: String = "",
    var playerTotal: String = "",
    var backgroundType: Int = 0,
    var videoPicture: String = "",
    var video: String = ""
) {
    // METHOD scoreVisibility: RecentGamesViewHolder.kt:90: if ((!recentGameBean.scoreVisibility() || !recentGameBean.tagListIsEmpty()) && tagText2.tex
    // METHOD tagListIsEmpty: RecentGamesViewHolder.kt:90: if ((!recentGameBean.scoreVisibility() || !recentGameBean.tagListIsEmpty()) && tagText2.tex
}
