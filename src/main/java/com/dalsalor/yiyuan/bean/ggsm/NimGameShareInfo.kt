package com.dalsalor.yiyuan.bean.ggsm

data class NimGameShareInfo(
    var param1: String = "",
    var sessionId: String = "",
    var uuid: String = "",
    var account: String = "",
    var name: String = "",
    var param6: String = "",
    var shareUrl: String = "",
    var param8: Int = 0
)
