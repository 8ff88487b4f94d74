package com.dalsalor.yiyuan.bean.chart.msg

/**
 * Asks the server for the business results (votes, game shares, replies ...) of the messages
 * of one team.
 */
data class BusRequestParams(
    var tid: String = "",
    var messageList: List<MessageList> = emptyList()
) {
    /** One business id of a message, with the field it belongs to (may be empty). */
    data class BusinessIds(
        var businessId: String = "",
        var businessField: String = ""
    )

    /** The ids of one business type of a message. */
    data class BusinessList(
        var businessType: Int = 0,
        var businessIds: List<BusinessIds> = emptyList()
    )

    /** The businesses of one message, keyed by the message uuid. */
    data class MessageList(
        var messageId: String = "",
        var businessList: List<BusinessList> = emptyList()
    )
}
