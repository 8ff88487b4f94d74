package com.dalsalor.yiyuan.bean.main

data class PopReserveBean(
    var popupContent: String = "",
    var jumpType: Int = 0,
    var jumpUrl: String = ""
)
