package com.dalsalor.yiyuan.bean

data class MembersFansBean(
    var nickname: String = "",
    var openid: String = ""
)
