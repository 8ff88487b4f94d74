package com.dalsalor.yiyuan.bean.wiki

data class WikiItemBean(
    var icon: String = "",
    var content: String = "",
    var url: String = "",
    var id: Int = 0
)
