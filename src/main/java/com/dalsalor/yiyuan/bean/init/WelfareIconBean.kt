package com.dalsalor.yiyuan.bean.init

data class WelfareIconBean(
    var icon: String = ""
)
