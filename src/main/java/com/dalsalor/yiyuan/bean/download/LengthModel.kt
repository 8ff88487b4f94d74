package com.dalsalor.yiyuan.bean.download

data class LengthModel(
    var length: String = "",
    var tryTimes: Int = 0,
    var url: String = ""
)
