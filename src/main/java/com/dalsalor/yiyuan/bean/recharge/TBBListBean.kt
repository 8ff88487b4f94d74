package com.dalsalor.yiyuan.bean.recharge

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
data class TBBListBean(
    var dataPage: DataPageBean? = null
) : ApiResponse2() {
    data class DataPageBean(
        var result: List<ResultBean> = emptyList()
    ) {
        data class ResultBean(
            var ttb: String = "",
            var addTime: Long = 0
        )
    }
}
