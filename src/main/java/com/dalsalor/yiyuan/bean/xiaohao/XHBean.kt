package com.dalsalor.yiyuan.bean.xiaohao

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
data class XHBean(
    var dataList: List<DataListBeanX> = emptyList()
) : ApiResponse2() {
    data class DataListBeanX(
        var gameId: Int = 0,
        var gameName: String = "",
        var gameNamePrefix: String = "",
        var gameIcon: String = "",
        var gameNameSuffix: String = "",
        var dataList: List<DataListBean> = emptyList()
    ) {
        data class DataListBean(
            var nickname: String = "",
            var payMoney: String = "",
            var accountPayMoney: String = "",
            var exchangeScore: String = "",
            var exchangePayMoney: String = "",
            var recyclePtb: String = "",
            var gameUserId: String = ""
        )
    }
}
