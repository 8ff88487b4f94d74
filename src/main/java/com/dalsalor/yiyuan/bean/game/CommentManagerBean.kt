package com.dalsalor.yiyuan.bean.game

data class CommentManagerBean(
    var param1: Int = 0,
    var icon: Int = 0,
    var param3: String = ""
)
