package com.dalsalor.yiyuan.bean.personal

data class PersonalDetailResult(
    var focusTotal: String = "",
    var fansTotal: String = "",
    var praiseTotal: String = "",
    var communityCoinTotal: String = "",
    var dressUpUrl: String = "",
    var communityCoinJumpUrl: String = "",
    var oneself: Int = 0,
    var membersDesc: String = "",
    var banner: String = "",
    var memberIdentityList: List<com.dalsalor.yiyuan.bean.userinfo.UserTitleBean> = emptyList(),
    var reportLevel: Int = 0,
    var communityLevel: Int = 0,
    var reportPeopleEnter: String = "",
    var vIcon: String = "",
    var headImg: String = "",
    var frameImg: String = "",
    var focusStatus: Int = 0,
    var nickname: String = ""
) {
    fun showVicon(): Boolean = vIcon.isNotEmpty()
    fun showFrameImg(): Boolean = frameImg.isNotEmpty()
}
