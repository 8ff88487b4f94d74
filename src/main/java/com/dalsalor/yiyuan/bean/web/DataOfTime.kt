package com.dalsalor.yiyuan.bean.web

data class DataOfTime(
    var time: Long = 0L,
    var outTime: Boolean = false
)
