package com.dalsalor.yiyuan.bean.userinfo

data class VerifyMachineBean(
    var ret: Int = 0,
    var ticket: String = "",
    var randstr: String = ""
)
