package com.dalsalor.yiyuan.bean.welfare

data class BaseDataBean(
    var handleStatus: Int = 0,
    var screenshotUrls: ArrayList<String> = ArrayList(),
    var playerMsg: String = "",
    var gameIcon: String = "",
    var gameNamePrefix: String = "",
    var orderStatusMsg: String = "",
    var orderId: String = "",
    var showApplyAgain: Boolean = false,
    var chargeMoney: Int = 0,
    var openserverTime: String = "",
    var commitTime: String = "",
    var nickName: String = "",
    var server: String = "",
    var role: String = "",
    var joinActivityTime: String = "",
    var applyResultId: Int = 0,
    var gameName: String = "",
    var pfgameId: Int = 0,
    var receiveType: Int = 0,
    var fanAccount: String = "",
    var playerRemark: String = "",
    var isTopGearMode: Boolean = false
)
