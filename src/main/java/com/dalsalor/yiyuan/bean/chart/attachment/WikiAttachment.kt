package com.dalsalor.yiyuan.bean.chart.attachment

/** A wiki entry shared into a chat; contentType is "1" when it has a video, type the way it was shared (from_type). */
class WikiAttachment(
    var title: String = "",
    var img: String = "",
    var contentType: String = "",
    var source: String = "",
    var link: String = "",
    var id: String = "",
    var group: String = "",
    var groupPrefix: String = "",
    var groupSuffix: String = "",
    var nimName: String = "",
    var senderPlatformId: String? = null,
    type: Int = 0
) : CustomAttachment(CustomAttachParser.WIKI) {
    var from_type: Int = type
}
