package com.dalsalor.yiyuan.bean.personal

data class MemberTitleBean(
    var memberIdentityList: List<MemberIdentity> = emptyList(),
    var openId: String = "",
    var formSource: Pair<Int, Int>? = null,
    var userMedalList: List<com.dalsalor.yiyuan.bean.community.UserMedal> = emptyList(),
    var vIcon: String = "",
    var focusStatus: Int = 0,
    var username: String = "",
    var oneSelf: Int = 0,
    var frameImg: String = "",
    var headImg: String = ""
) {
    var userDesc: String = ""

    fun showUserDesc(): String = userDesc
    fun showFrameImg(): Boolean = frameImg.isNotEmpty()
    fun vIconShowStatus(): Boolean = vIcon.isNotEmpty()
}
