package com.dalsalor.yiyuan.bean.chart

data class ReportDataBean(
    var content: String = "",
    var isSelect: Boolean = false
)
