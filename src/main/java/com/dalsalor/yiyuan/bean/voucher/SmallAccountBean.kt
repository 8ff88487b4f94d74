package com.dalsalor.yiyuan.bean.voucher

data class SmallAccountBean(
    var account: String = "",
    var nickName: String = "",
    var gameUserId: String = ""
)
