package com.dalsalor.yiyuan.bean.web

data class WebRightButtonEvent(
    var textColor: String = "",
    var bgColor: String = "",
    var name: String = "",
    var type: Int = 0,
    var iconType: Int = 0,
    var iconUrl: String = "",
    var isManager: Boolean = false,
    var calll: String = ""
)
