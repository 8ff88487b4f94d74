package com.dalsalor.yiyuan.bean.cloud

import qsch.qtech.qtech.qech.final_.ResultCallback

data class ZennoRioBean(
    var gameId: Int = 0,
    var gameIcon: String = "",
    var userPhoneId: String = "",
    var userType: Int = 0,
    var playType: Int = 0,
    var deviceNameList: List<String> = emptyList(),
    var cloudListener: ResultCallback? = null
)
