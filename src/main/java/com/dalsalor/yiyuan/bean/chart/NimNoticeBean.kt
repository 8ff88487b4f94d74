package com.dalsalor.yiyuan.bean.chart

data class NimNoticeBean(
    var content: String = "",
    var createTime: String = "",
    var title: String = ""
)
