package com.dalsalor.yiyuan.bean.cloud

data class CloudScreenBean(
    var deviceId: String = "",
    var userPhoneId: String = "",
    var gameId: Int = 0,
    var errorCodeList: List<String> = emptyList(),
    var uToken: String = "",
    var userId: String = ""
)
