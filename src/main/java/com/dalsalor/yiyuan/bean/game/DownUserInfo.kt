package com.dalsalor.yiyuan.bean.game

data class DownUserInfo(
    var headImg: String = ""
)
