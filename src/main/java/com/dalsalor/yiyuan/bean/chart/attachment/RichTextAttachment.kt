package com.dalsalor.yiyuan.bean.chart.attachment

class RichTextAttachment : CustomAttachment(CustomAttachParser.RICH_TEXT) {
    var content: String = ""
    var img: String = ""
    var img_jump: String = ""
    var clickLink: String = ""
    var from_type: Int = 0
    var senderPlatformId: String? = null
}
