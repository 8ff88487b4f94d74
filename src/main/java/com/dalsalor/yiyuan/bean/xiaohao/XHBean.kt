package com.dalsalor.yiyuan.bean.xiaohao

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
data class XHBean(
    var dataList: List<DataListBeanX> = emptyList()
) : ApiResponse2() {
    data class DataListBeanX(
        var gameNamePrefix: Int = 0,
        var gameIcon: String = "",
        var gameNameSuffix: String = "",
        var dataList: List<DataListBean> = emptyList()
    ) {
        data class DataListBean(
            var accountPayMoney: String = "",
            var exchangeScore: Int = 0,
            var exchangePayMoney: String = "",
            var recyclePtb: String = "",
            var gameUserId: String = ""
        )
    }
}
