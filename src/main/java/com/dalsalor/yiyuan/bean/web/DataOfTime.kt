package com.dalsalor.yiyuan.bean.web

data class DataOfTime(
    var time: Int = 0,
    var outTime: Boolean = false
)
