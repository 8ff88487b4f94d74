package com.dalsalor.yiyuan.bean.chart

data class RedEnvelopeStatusNotificationBean(
    var id: Int = 0,
    var numberCount: Int = 0,
    var joinStatus: Int = 0,
    var peoNum: Int = 0
) {
    var state: Int = 0
}
