package com.dalsalor.yiyuan.bean.chart.attachment

class RichTextAttachment {
    var content: String = ""
    var img: String = ""
    var img_jump: String = ""
    var clickLink: String = ""
    var from_type: Int = 0
}
