package com.dalsalor.yiyuan.bean.community

data class UserMedal(
    var name: String = "",
    var zipImg: String = "",
    var jumpUrl: String = "",
    var endTime: Long = 0L
)
