package com.dalsalor.yiyuan.bean.chart.attachment

data class TopicAttachment(
    var link: String = ""
) {
    var groupPrefix: String = ""
    var groupSuffix: String = ""
    var title: String = ""
    var img: String = ""
}
