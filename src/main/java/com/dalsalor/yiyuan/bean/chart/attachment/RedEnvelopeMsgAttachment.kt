package com.dalsalor.yiyuan.bean.chart.attachment

data class RedEnvelopeMsgAttachment(
    var hbId: String = "",
    var pollingId: String = ""
) {
    var receiverAccount: String = ""
    var senderAccount: String = ""
    var senderName: String = ""
    var receiverName: String = ""
}
