package com.dalsalor.yiyuan.bean.userinfo

data class VerifyMachineBean(
    var ticket: String = "",
    var ret: Int = 0,
    var randstr: String = ""
)
