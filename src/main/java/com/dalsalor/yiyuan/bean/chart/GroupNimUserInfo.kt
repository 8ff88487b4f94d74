package com.dalsalor.yiyuan.bean.chart

data class GroupNimUserInfo(
    var nimUserInfo: String = "",
    var showNickOrName: String = ""
)
