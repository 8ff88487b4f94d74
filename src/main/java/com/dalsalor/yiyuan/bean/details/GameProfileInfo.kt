package com.dalsalor.yiyuan.bean.details

data class GameProfileInfo(
    var img: String = "",
    var title: String = "",
    var mainTitle: String = "",
    var profileTypeDesc: String = "",
    var releaseTime: String = "",
    var content: String = ""
) {
    fun showReleaseTime(): Boolean = releaseTime.isNotEmpty()
}
