package com.dalsalor.yiyuan.bean.details

data class StarVos(
    var ratio: Int = 0
)
