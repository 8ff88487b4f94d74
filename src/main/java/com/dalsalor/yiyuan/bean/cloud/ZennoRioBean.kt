package com.dalsalor.yiyuan.bean.cloud

data class ZennoRioBean(
    var gameId: Int = 0,
    var userPhoneId: String = "",
    var playType: Int = 0,
    var userType: Int = 0,
    var cloudListener: String = "",
    var deviceNameList: List<String> = emptyList(),
    var gameIcon: String = ""
)
