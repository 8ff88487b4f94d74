package com.dalsalor.yiyuan.bean.chart.attachment

class TranTopicNoticeAttachment {
    var extField: String = ""
    var send_accId: String = ""
}
