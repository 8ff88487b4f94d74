package com.dalsalor.yiyuan.bean.details

data class TopicVideoBean(
    var url: String = "",
    var showBottomSpace: Boolean = false,
    var cover: String = ""
)
