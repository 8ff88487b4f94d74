package com.dalsalor.yiyuan.bean.userinfo

data class UserTitleBean(
    var frontColor: String = "",
    var backColor: String = "",
    var type: Int = 0,
    var identityDesc: String = "",
    var identityImage: String = "",
    var jumpUrl: String = ""
)
