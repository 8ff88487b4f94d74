package com.dalsalor.yiyuan.bean.chart.msg

data class BusRequestParams(
    var messageList: MessageList = MessageList(),
    var tid: String = ""
) {
    class BusinessIds
    class BusinessList
    class MessageList
}
