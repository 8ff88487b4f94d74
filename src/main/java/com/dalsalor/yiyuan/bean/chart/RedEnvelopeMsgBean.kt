package com.dalsalor.yiyuan.bean.chart

data class RedEnvelopeMsgBean(
    var tids: List<String> = emptyList()
) {
    var id: Int = 0
    var pollingId: String = ""
}
