package com.dalsalor.yiyuan.bean.community

data class CommunityCoinBean(
    var communityCoinTotal: Long = 0L
)
