package com.dalsalor.yiyuan.bean.chart.attachment

data class WikiAttachment(
    var id: String = "",
    var title: String = "",
    var link: String = ""
) {
    var groupPrefix: String = ""
    var groupSuffix: String = ""
    var nimName: String = ""
    var img: String = ""
    var contentType: String = ""
}
