package com.dalsalor.yiyuan.bean.init

data class OptionBean(
    var type: Int = 0,
    var jumpUrl: String = "",
    var icon: String = "",
    var name: String = ""
)
