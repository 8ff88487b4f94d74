package com.dalsalor.yiyuan.bean.userinfo

data class UserData(
    var isAuth: Boolean = false,
    var id: String = "",
    var nickname: String = "",
    var mobile: String = "",
    var headImg: String = "",
    var username: String = "",
    var cardNo: String = "",
    var realName: String = "",
    var authenticationTimes: Int = 0,
    var authentication: String = "",
    var level: Int = 0,
    var levelRate: String = "",
    var score: String = "",
    var userType: Int = 0,
    var accid: String = "",
    var imToken: String = "",
    var gioUserType: Int = 0,
    var openid: String = "",
    var investCardUserStatus: InvestCardUserStatus? = null,
    var medalJumpUrl: String = "",
    var userMedalDetailList: List<com.dalsalor.yiyuan.bean.community.UserMedal> = emptyList(),
    var vipImage: String = "",
    var sex: Int = 0,
    var sexName: String = "",
    var isSetBirthDay: Boolean = false,
    var birthday: String = "",
    var vIcon: String = "",
    var frameImg: String = "",
    var modifiedBirthday: Int = 0,
    var ttbAmount: String = "",
    var voucherCount: Int = 0,
    var hasBindWechat: Boolean = false,
    var wechatNickname: String? = null,
    var subjectId: String = "",
    var givePtb: String = "",
    var bubbleImg: String = "",
    var memberIdentityList: ArrayList<UserTitleBean> = ArrayList(),
    // the account type the bind step chose (LoginData.type); 1 skips the finish page
    var type: Int = 0,
    // 个人主页是否展示在线时长、在玩游戏
    var isOpenOnlineTime: Boolean = false,
    var isPlayGamesShow: Boolean = false
) {
    fun bindPhone(): Boolean = mobile.isNotEmpty()
    // 138****5678
    fun hidePhone(): String = if (mobile.length >= 11) mobile.substring(0, 3) + "****" + mobile.substring(mobile.length - 4) else mobile
    fun showPhoneState(): String = if (bindPhone()) hidePhone() else "未绑定"
    fun showAuthStatus(): String = if (isAuth) "已认证" else "未认证"
    fun vIconShowStatus(): Boolean = vIcon.isNotEmpty()
    fun showFrameImg(): Boolean = frameImg.isNotEmpty()
    fun bubbleIsEmpty(): Boolean = bubbleImg.isEmpty()

    /**
     * The user's money-card state: status 1 means a card is held; the tips are the texts the mine
     * tab shows for it.
     */
    data class InvestCardUserStatus(
        var status: Int = 0,
        var todayReceiveStatus: Int = 0,
        var todayTips: String = "",
        var receivedPtbTips: String = "",
        var personalTips: String = ""
    )
}
