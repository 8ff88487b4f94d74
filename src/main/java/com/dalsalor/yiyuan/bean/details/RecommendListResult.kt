package com.dalsalor.yiyuan.bean.details

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
data class RecommendListResult(
    var dataPage: DataPage = DataPage()
) : ApiResponse2() {
    data class DataPage(
        var totalPages: Int = 0,
        var pageNo: Int = 0,
        var result: List<RecommendResultBean> = emptyList()
    )
}
