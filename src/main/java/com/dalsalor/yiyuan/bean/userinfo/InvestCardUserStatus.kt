package com.dalsalor.yiyuan.bean.userinfo

/**
 * The user's money-card state as the user info carries it: status 1 means a card is held; the tips
 * are the texts the mine tab shows for it.
 */
data class InvestCardUserStatus(
    var status: Int = 0,
    var todayReceiveStatus: Int = 0,
    var todayTips: String = "",
    var receivedPtbTips: String = "",
    var personalTips: String = ""
)
