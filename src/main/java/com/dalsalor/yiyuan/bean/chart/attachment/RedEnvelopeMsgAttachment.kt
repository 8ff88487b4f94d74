package com.dalsalor.yiyuan.bean.chart.attachment

data class RedEnvelopeMsgAttachment(
    var hbId: String = "",
    var pollingId: String = ""
)
