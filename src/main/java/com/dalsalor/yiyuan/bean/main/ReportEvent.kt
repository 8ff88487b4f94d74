package com.dalsalor.yiyuan.bean.main

data class ReportEvent(
    var eventId: Int = 0,
    var happenTime: String = "",
    var continuedTimes: String = "",
    var pageId: String = "",
    var happenPage: String = ""
)
