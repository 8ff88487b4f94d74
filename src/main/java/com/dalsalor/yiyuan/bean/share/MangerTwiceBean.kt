package com.dalsalor.yiyuan.bean.share

data class MangerTwiceBean(
    var listData: String = "",
    var firstTitle: String = ""
)
