package com.dalsalor.yiyuan.bean.download

data class LengthModel(
    var length: Long = 0L,
    var tryTimes: Int = 0,
    var url: String = ""
)
