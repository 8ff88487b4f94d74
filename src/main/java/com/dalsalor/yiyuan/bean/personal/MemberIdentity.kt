package com.dalsalor.yiyuan.bean.personal

data class MemberIdentity(
    var type: Int = 0,
    var frontColor: String = "",
    var backColor: String = "",
    var identityDesc: String = "",
    var jumpUrl: String = ""
)
