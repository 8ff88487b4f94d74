package com.dalsalor.yiyuan.bean.ggsm

data class TitleReportBean(
    var sourceType: Int = 0,
    var tagType: Int = 0,
    var tagName: String = ""
)
