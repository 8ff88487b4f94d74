package com.dalsalor.yiyuan.bean.search

data class TopicAuthorBean(
    var userIcon: String = "",
    var nickName: String = ""
)
