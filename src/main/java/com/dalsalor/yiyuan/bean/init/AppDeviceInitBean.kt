package com.dalsalor.yiyuan.bean.init

data class AppDeviceInitBean(
    var guestid: String = ""
)
