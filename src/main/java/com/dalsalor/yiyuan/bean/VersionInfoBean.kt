package com.dalsalor.yiyuan.bean

data class VersionInfoBean(
    var url: String = "",
    var content: String = ""
)
