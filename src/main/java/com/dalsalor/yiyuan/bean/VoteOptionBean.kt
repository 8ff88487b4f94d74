package com.dalsalor.yiyuan.bean

data class VoteOptionBean(
    var data: String = ""
)
