package com.dalsalor.yiyuan.bean.chart.attachment

data class TopicAttachment(
    var link: String = ""
)
