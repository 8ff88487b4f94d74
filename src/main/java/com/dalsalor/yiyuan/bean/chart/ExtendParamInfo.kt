package com.dalsalor.yiyuan.bean.chart

data class ExtendParamInfo(
    var spotType: Int = 0,
    var jumpUrl: String = "",
    var pageType: Int = 0,
    var jsonParams: List<String> = emptyList(),
    var track: String = ""
)
