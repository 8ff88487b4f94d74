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
    var chargeMoney: String = "",
    var openserverTime: String = "",
    var commitTime: String = "",
    var nickName: String = "",
    var server: String = "",
    var role: String = "",
    var joinActivityTime: String = "",
    var applyResultId: String = "",
    var gameName: String = "",
    var pfgameId: String = "",
    var receiveType: Int = 0
)
