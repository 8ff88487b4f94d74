package com.dalsalor.yiyuan.bean.chart

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the red packets shown above the room in
 * dataList.
 */
class TopRedEnvelopeTipsBean : ApiResponse2() {
    var dataList: List<RedEnvelopeBean> = emptyList()
}
