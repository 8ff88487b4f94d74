package com.dalsalor.yiyuan.bean.chart.attachment

/** A topic shared into a chat; link carries the topic's id, type the way it was shared (from_type). */
class TopicAttachment(
    var group: String = "",
    var groupPrefix: String = "",
    var groupSuffix: String = "",
    var title: String = "",
    var link: String = "",
    var img: String = "",
    var senderPlatformId: String? = null,
    type: Int = 0
) : CustomAttachment(CustomAttachParser.TOPIC) {
    var from_type: Int = type
}
