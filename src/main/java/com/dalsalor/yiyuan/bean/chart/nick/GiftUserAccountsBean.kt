package com.dalsalor.yiyuan.bean.chart.nick

import app.core.logic.web.ApiResponse2
import com.dalsalor.yiyuan.bean.chart.GameAccountsBean

/**
 * The server's answer: its code and message, with the payload below.
 */
data class GiftUserAccountsBean(
    var accountType: Int = 0,
    var dataList: List<GameAccountsBean> = emptyList()
) : ApiResponse2()
