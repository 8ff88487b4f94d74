package com.dalsalor.yiyuan.bean.web

data class DisCountBean(
    var receiveStatus: Int = 0,
    var id: Int = 0,
    var downState: Int = 0,
    var show: Int = 0
)
