package com.dalsalor.yiyuan.bean.main

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
data class RankTagBean(
    var dataList: List<DataList> = emptyList()
) : ApiResponse2() {
    data class DataList(
        var name: String = "",
        var id: Int = 0,
        var gameTagId: Int = 0,
        var rankingDesc: String = "",
        var leftMargin: String = "",
        var rightMargin: Int = 0
    )
}
