package com.dalsalor.yiyuan.bean.chart.attachment

class LinkMsgAttachment(
    var clickLink: String = "",
    var link_href: String = "",
    var img_jump: String = "",
    var from_type: Int = 0,
    var img: String = ""
) : CustomAttachment(CustomAttachParser.LINK_MSG) {
    var content: String = ""
    var link: String = ""
    var senderPlatformId: String? = null
}
