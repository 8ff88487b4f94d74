package com.dalsalor.yiyuan.bean.tab

data class TabBean(
    var typeString: String = "",
    var position: Int = 0
)
