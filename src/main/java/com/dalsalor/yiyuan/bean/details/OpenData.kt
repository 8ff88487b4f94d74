package com.dalsalor.yiyuan.bean.details

data class OpenData(
    var id: Int = 0,
    var reserveStatus: Int = 0,
    var server: String = "",
    var time: String = "",
    var isFist: Int = 0
)
