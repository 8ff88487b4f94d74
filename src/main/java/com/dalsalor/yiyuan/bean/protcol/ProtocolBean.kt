package com.dalsalor.yiyuan.bean.protcol

data class ProtocolBean(
    var ysVersionCode: Int = 0
)
