package com.dalsalor.yiyuan.bean.game

data class FreeTimeBean(
    var haveFree: Int = 0,
    var hourDesc: String = ""
)
