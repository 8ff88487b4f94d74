package com.dalsalor.yiyuan.bean.recharge

data class TBBListBeanWarp(
    var page: Int = 0,
    var data: String = "",
    var visibility: String = ""
)
