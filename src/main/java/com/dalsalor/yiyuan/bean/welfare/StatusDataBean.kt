package com.dalsalor.yiyuan.bean.welfare

data class StatusDataBean(
    var statusMsg: String = "",
    var status: Int = 0
)
