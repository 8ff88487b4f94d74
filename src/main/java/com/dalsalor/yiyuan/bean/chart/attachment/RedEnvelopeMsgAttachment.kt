package com.dalsalor.yiyuan.bean.chart.attachment

/** The notice "x received y's red envelope" in a chat (types RED_ENVELOPE_MSG / RED_ENVELOPE_COIN_MSG). */
class RedEnvelopeMsgAttachment(
    var hbId: String = "",
    var pollingId: String = ""
) : CustomAttachment(CustomAttachParser.RED_ENVELOPE_MSG) {
    var receiverAccount: String = ""
    var senderAccount: String = ""
    var senderName: String = ""
    var receiverName: String = ""
}
