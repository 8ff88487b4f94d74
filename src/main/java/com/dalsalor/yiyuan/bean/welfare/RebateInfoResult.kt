package com.dalsalor.yiyuan.bean.welfare

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
data class RebateInfoResult(
    var data: Data = Data()
) : ApiResponse2() {
    data class Data(
        var canJoin: Int = 0,
        var overDate: Int = 0,
        var autoSend: Int = 0,
        var rebateType: Int = 0,
        var gameNamePrefix: String = "",
        var sendTime: String = "",
        var gameIcon: String = "",
        var sendType: Int = 0,
        var sendTypeMessage: Int = 0,
        var ortherSendType: Int = 0,
        var specialRemark: String = "",
        var title: String = "",
        var activityTemplate: Int = 0,
        var activityType: Int = 0,
        var activityTimeType: Int = 0,
        var activityTime: String = "",
        var activityEndTime: String = "",
        var emptyActivityContent: Data.EmptyActivityContent = Data.EmptyActivityContent(),
        var openserverType: Int = 0,
        var openserverMsg: String = "",
        // the gears of the rebate: charge limit and what it earns
        var contentDataList: List<ContentDataListBean> = emptyList()
    ) {
        data class EmptyActivityContent(
            var money: String = "",
            var moneyDescription: String = "",
            var content: String = ""
        )
    }
}
