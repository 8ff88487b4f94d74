package com.dalsalor.yiyuan.bean.welfare

data class WelfareTypeSelectBean(
    var name: String = "",
    var select: Boolean = false,
    var position: Int = 0
)
