package com.dalsalor.yiyuan.bean.cloud

data class CloudScreenBean(
    var deviceId: String = "",
    var userPhoneId: String = "",
    var gameId: Int = 0,
    var errorCodeList: ArrayList<CloudErrorCodesBean> = arrayListOf(),
    var uToken: String = "",
    var userId: String = ""
)
