package com.dalsalor.yiyuan.bean.login

data class VerifyIMGCodeBean(
    var mobile: String = ""
)
