package com.dalsalor.yiyuan.bean.chart

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
class EnterChartBean : ApiResponse2() {
    var dataList: List<DataList> = emptyList()

    class DataList {

        class CommunityNotice
    }
}
