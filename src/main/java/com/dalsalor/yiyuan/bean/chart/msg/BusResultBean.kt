package com.dalsalor.yiyuan.bean.chart.msg

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
data class BusResultBean(
    var dataList: DataList = DataList(),
    var businessType: Int = 0
) : ApiResponse2() {
    class DataList {
    }
}
