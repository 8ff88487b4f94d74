package com.dalsalor.yiyuan.bean.chart.attachment

import com.google.gson.JsonElement

/** The notice that a topic was forwarded into the chat (type 70003); data is the notice. */
class TranTopicNoticeAttachment(
    var data: NoticeData? = null
) : CustomAttachment(CustomAttachParser.TRAN_TOPIC_NOTICE) {
    override fun packData(): JsonElement? = GSON.toJsonTree(data)

    class NoticeData {
        var extField: String = ""
        var send_accId: String = ""
        var link_desc: String = ""
    }
}
