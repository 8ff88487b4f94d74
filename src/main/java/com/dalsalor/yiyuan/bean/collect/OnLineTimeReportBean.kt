package com.dalsalor.yiyuan.bean.collect

data class OnLineTimeReportBean(
    var teamId: String = "",
    var totalStayTime: String = ""
)
