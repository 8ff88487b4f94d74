package com.dalsalor.yiyuan.bean.chart.attachment

/** A web link shown as a card with title, description and image. */
class LinkAttachment(
    var link: String = ""
) : CustomAttachment(CustomAttachParser.LINK) {
    var title: String = ""
    var desc: String = ""
    var img: String = ""
    var senderPlatformId: String? = null
    var from_type: Int = 0
}
