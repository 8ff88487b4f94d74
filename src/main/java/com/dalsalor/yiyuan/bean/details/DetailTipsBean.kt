package com.dalsalor.yiyuan.bean.details

data class DetailTipsBean(
    var switchUrl: String = "",
    var switchType: Int = 0,
    var switchStats: Int = 0,
    var switchName: String = ""
)
