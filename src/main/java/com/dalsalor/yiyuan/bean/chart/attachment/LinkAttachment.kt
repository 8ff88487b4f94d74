package com.dalsalor.yiyuan.bean.chart.attachment

data class LinkAttachment(
    var link: String = ""
) {
    var title: String = ""
}
