package com.dalsalor.yiyuan.bean.search

data class HotKeyBean(
    var name: String = ""
)
