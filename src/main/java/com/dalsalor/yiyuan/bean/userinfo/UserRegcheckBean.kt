package com.dalsalor.yiyuan.bean.userinfo

data class UserRegcheckBean(
    var regCheck: Int = 0
)
