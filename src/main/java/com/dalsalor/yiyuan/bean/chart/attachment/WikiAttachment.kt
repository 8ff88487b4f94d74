package com.dalsalor.yiyuan.bean.chart.attachment

data class WikiAttachment(
    var id: String = "",
    var title: String = "",
    var link: String = ""
)
