package com.dalsalor.yiyuan.bean.message

data class MessageConfigBean(
    var icon: String = "",
    var name: String = ""
)
