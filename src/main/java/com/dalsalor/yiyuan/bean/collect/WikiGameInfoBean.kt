package com.dalsalor.yiyuan.bean.collect

data class WikiGameInfoBean(
    var event: Int = 0
)
