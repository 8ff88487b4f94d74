package com.dalsalor.yiyuan.bean.community

data class Author(
    var openid: String = "",
    var authType: Int = 0,
    var userId: Int = 0,
    var frameImg: String = "",
    var nickName: String = "",
    var vIcon: String = "",
    var userIcon: String = ""
) {
    fun showVIcon(): Boolean = vIcon.isNotEmpty()
    fun showFrameImg(): Boolean = frameImg.isNotEmpty()
}
