package com.dalsalor.yiyuan.bean.chart

data class AitPriorityBean(
    var messageId: String = "",
    var sendUserName: String = ""
)
