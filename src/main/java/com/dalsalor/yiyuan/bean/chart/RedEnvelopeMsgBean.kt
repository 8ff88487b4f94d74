package com.dalsalor.yiyuan.bean.chart

data class RedEnvelopeMsgBean(
    var tids: List<String> = emptyList()
) {
    var id: Int = 0
    var pollingId: String = ""
    var tid: String? = null
    var sessionType: Int = 0
    var redPackType: Int = 0
    var reward_state: Int = 0
    var author_icon: String? = null
}
