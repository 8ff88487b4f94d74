package com.dalsalor.yiyuan.bean.message

data class NewMessageDetailBean(
    var id: Int = 0
)
