package com.dalsalor.yiyuan.bean.userinfo

data class UserFrameBean(
    var status: Int = 0,
    var frameId: Int = 0,
    var frameName: String = ""
)
