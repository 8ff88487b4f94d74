package com.dalsalor.yiyuan.bean.chart

/**
 * Red packet status notice of the chat room: state 1/2 update the count of packet id, state 3
 * asks for the packets to be fetched again.
 */
data class RedEnvelopeStatusNotificationBean(
    var state: Int = 0,
    var id: Int = 0,
    var numberCount: Int = 0,
    var joinStatus: Int = 0,
    var peoNum: Int = 0
)
