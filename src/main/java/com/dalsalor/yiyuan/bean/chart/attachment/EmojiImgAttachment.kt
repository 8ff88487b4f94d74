package com.dalsalor.yiyuan.bean.chart.attachment

class EmojiImgAttachment {
    var data: String = ""
}
