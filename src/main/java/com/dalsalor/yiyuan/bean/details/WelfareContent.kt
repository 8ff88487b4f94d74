package com.dalsalor.yiyuan.bean.details

data class WelfareContent(
    var content: String = ""
)
