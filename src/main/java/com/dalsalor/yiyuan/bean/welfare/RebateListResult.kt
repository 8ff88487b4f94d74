package com.dalsalor.yiyuan.bean.welfare

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
data class RebateListResult(
    var dataPage: DataPageBean? = null
) : ApiResponse2() {
    data class DataPageBean(
        var result: List<ResultBean> = emptyList(),
        var totalPages: Int = 0,
        var totalCount: Int = 0
    ) {
        data class ResultBean(
            var applyResultId: Int = 0,
            var title: String = "",
            var gameNamePrefix: String = "",
            var description: String = "",
            var orderId: String = "",
            var gameIcon: String = "",
            var hStatusText: String = "",
            var handleStatus: Int = 0,
            var isShowApplyAgain: Boolean = false,
            var account: String = "",
            var activityType: Int = 0,
            var welfareId: Int = 0,
            var activityTime: String = "",
            var activityEndTime: String = "",
            var activityTimeType: Int = 0,
            var playerRemark: String = "",
            var gameName: String = "",
            var pfgameid: Int = 0
        )
    }
    data class DataPage(
        var result: String = "",
        var totalPages: Int = 0,
        var totalCount: Int = 0
    )
}
