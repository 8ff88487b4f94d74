package com.dalsalor.yiyuan.bean.logout

data class LogoutResultBean(
    var title: String = "",
    var content: String = ""
)
