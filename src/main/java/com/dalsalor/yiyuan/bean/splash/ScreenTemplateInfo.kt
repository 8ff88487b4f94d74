package com.dalsalor.yiyuan.bean.splash

data class ScreenTemplateInfo(
    var id: Int = 0,
    var name: String = ""
)
